/*
 * Checks that asking the download helper for an app whose APK is already cached ends with the
 * system installer being opened. A canned backend answer is served from a temporary folder named
 * by the mtop.mock.dir property, which is cleared after each test. The answer names version 9.1
 * and a size of 4, and the test places a 4-byte 9.1.apk in the cache directory the helper looks
 * in. It then polls the shadow application for a started activity.
 */
package com.alibaba.wireless.flowgateway.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An APK already downloaded for the version the gateway names is handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowDownloadHelperTest {

    /**
     * Holds the canned backend responses for this test; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // The property is process-wide, so it is removed to keep other tests from reading this
        // folder.
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void downloadedApkOpensTheInstallerThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        File responses = folder.newFolder("responses");
        // Response files are looked up in this directory by API name and version, here version 1.0
        // of the app-info API.
        System.setProperty("mtop.mock.dir", responses.getPath());
        // appversion 9.1 names the cached file 9.1.apk written below, and downloadSize 4 equals
        // that file's four bytes.
        String json = "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"appversion\":\"9.1\",\"downloadSize\":4,"
                + "\"appDownloadUrl\":\"https://download.example/app.apk\"}}";
        Files.write(new File(responses, "mtop.1688.flowgateway.appinfo.get_1.0.json").toPath(),
                json.getBytes(StandardCharsets.UTF_8));
        // Reports external storage as mounted, and registers 1000 total, free and available blocks
        // for the cache directory so that a free-space check reads real numbers.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalCacheDir(), 1000, 1000, 1000);
        // The cached APK is looked up in the update folder under the external cache directory.
        File dir = new File(app.getExternalCacheDir(), "Alibaba/appUpdate");
        dir.mkdirs();
        Files.write(new File(dir, "9.1.apk").toPath(), new byte[]{1, 2, 3, 4});

        new FlowDownloadHelper().downloadApk("com.example.app", null, true);
        Intent install = null;
        // Waits up to 200 × 50 ms = 10 s, idling the main looper each pass, for the helper to
        // start an activity.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is shared as a content URI under the app's FileProvider authority, not as a file
        // URI.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.alibaba.wireless.seller.fileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
