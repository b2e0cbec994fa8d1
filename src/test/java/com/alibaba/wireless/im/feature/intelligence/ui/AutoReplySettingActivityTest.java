/*
 * Opens the reception-robot setting page from its link and checks what confirm does. open() first
 * resolves the link against the app's manifest and asserts that it reaches
 * AutoReplySettingActivity, then starts the page with string extras that put the robot in the
 * paused state. confirmAndWait taps confirm and polls until the page finishes or 5 s pass. The
 * first test serves a successful save answer from the mock folder; the second serves none, so the
 * page must stay open.
 */
package com.alibaba.wireless.im.feature.intelligence.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The reception robot setting, opened by its link; confirm saves through the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoReplySettingActivityTest {

    /**
     * The link the manifest must route to this activity; open() checks that before starting it.
     */
    private static final String LINK = "http://newwangwang.m.1688.com/chat/receptionSetting";

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // Each test's mock folder is empty unless it writes a response into it.
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * The intent is limited to this app's package, so resolveActivity can only pick one of its own
     * activities.
     */
    private AutoReplySettingActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK));
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(info);
        assertEquals(AutoReplySettingActivity.class.getName(), info.activityInfo.name);
        // Extras are the strings "true", not booleans.
        intent.putExtra("isStopRobot", "true");
        intent.putExtra("isReplyOpen", "true");
        // visible() attaches the window, so the views are laid out and heights can be checked.
        return Robolectric.buildActivity(AutoReplySettingActivity.class, intent).setup().visible().get();
    }

    /**
     * Returns after 100 × 50 ms = 5 s even if the page never finishes; the caller's assert decides
     * the result.
     */
    private void confirmAndWait(AutoReplySettingActivity activity) throws InterruptedException {
        activity.findViewById(R.id.confirm_btn).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void confirmSavedByBackendClosesThePage() throws Exception {
        Files.write(new File(responses.getRoot(), "mtop.ali.ww.cbu.solution.intelligentknowledge.appset_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}".getBytes(StandardCharsets.UTF_8));
        AutoReplySettingActivity activity = open();
        // The robot is paused: that option shows its check mark, and the confirm button is on screen.
        assertTrue(activity.findViewById(R.id.pause_reply_img).getHeight() > 0);
        View confirm = activity.findViewById(R.id.confirm_btn);
        // The confirm button's bottom lies within its parent, so it is not cut off.
        assertTrue(confirm.getHeight() > 0 && confirm.getBottom() <= ((View) confirm.getParent()).getHeight());
        confirmAndWait(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmWithoutBackendAnswerKeepsThePageOpen() throws Exception {
        // No response file is written, so the save gets no backend answer.
        AutoReplySettingActivity activity = open();
        confirmAndWait(activity);
        assertFalse(activity.isFinishing());
    }
}
