/*
 * Tests ShareRecognizeTokenService from clipboard to screen. The service is created and started,
 * and then a share text containing a token is put on the clipboard. The backend's answer, read
 * from a JSON file in a temporary folder, is expected to become a start of ShareRecInBkgActivity.
 * Because that start happens later, the test polls for it. It then checks the started intent's
 * component, the ShareModel in its "shareModel" extra, and that the clipboard has been emptied.
 */
package com.alibaba.wireless.share.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.share.ShareRecInBkgActivity;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The clipboard service: a copied share token is parsed by the backend and its card opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRecognizeTokenServiceTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Points the property at the temporary folder, where the response file is named after its
        // API and version; tearDown clears it so later tests in the process do not see it.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        Files.write(new File(responses.getRoot(), "mtop.alibaba.china.activity.sharetoken.parse_1.0.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"source\":\"offer\",\"title\":\"Spring stock\","
                        + "\"content\":\"New arrivals\",\"url\":\"https://m.example/offer/1.html\"}}").getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void copiedTokenOpensItsCard() throws Exception {
        // The service is started before the clip is set, so it is already running when the
        // clipboard changes; startCommand passes no flags and start id 1.
        Robolectric.buildService(ShareRecognizeTokenService.class).create().startCommand(0, 1);
        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "【Spring stock】 Ab12Cd34Ef56 https://m.example/s/1"));

        Intent started = null;
        // Polls for up to 200 rounds of 50 ms, about 10 seconds. Each round drains the main looper
        // and takes the next started activity, stopping at the first one found. If none appears,
        // started stays null and the next assertion throws a NullPointerException.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ShareRecInBkgActivity.class.getName(), started.getComponent().getClassName());
        ShareModel model = (ShareModel) started.getSerializableExtra("shareModel");
        assertEquals("Spring stock", model.getShareTitle());
        // The url in the backend's data is expected as the right button's link.
        assertEquals("https://m.example/offer/1.html", model.getRightButtonLink());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
