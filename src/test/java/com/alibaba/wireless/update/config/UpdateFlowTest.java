/*
 * Drives the whole update path. A three-byte APK file is written, along with a check response
 * naming version 9.9.9, release notes and the APK's file URI. The update service is then started
 * through ServiceManager, and a FragmentActivity is set up as the top screen. The test waits for
 * the latest dialog, checks that it shows the notes, taps confirm, and waits for an ACTION_VIEW
 * start whose content URI names the new version. Because each of these steps finishes
 * asynchronously, the await helper keeps draining the main looper.
 */
package com.alibaba.wireless.update.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.update.ui.UIConfirmFatigueController;
import com.alibaba.wireless.update.updateversion.UpdateService;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

/**
 * The app-update job from its start task's call: the backend answers a newer version, the prompt
 * shows its notes over the top screen, confirming downloads the package and opens it to install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateFlowTest {

    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
        // Set back to true because UpdateConfig's instance is shared across the process and this
        // test sets it to false.
        UpdateConfig.getInstance().setShowAtWorkbench(true);
    }

    /**
     * Returns the supplier's first non-null value. It checks up to 101 times, draining the main
     * looper and pausing 30 ms between checks, about 3 seconds in all, and returns null if nothing
     * appears.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            result = value.get();
        }
        return result;
    }

    @Test
    public void aNewerVersionIsPromptedDownloadedAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        File apk = files.newFile("seller.apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        File responses = files.newFolder("responses");
        // The response's url is the temporary APK's file URI, so the download reads that local
        // file.
        Files.write(new File(responses, "mtop.alibaba.wireless.update.check_1.0.json").toPath(),
                ("{\"api\":\"mtop.alibaba.wireless.update.check\",\"v\":\"1.0\",\"ret\":[\"SUCCESS::ok\"],"
                        + "\"data\":{\"hasUpdate\":true,\"version\":\"9.9.9\",\"info\":\"Faster order lists\","
                        + "\"url\":\"" + apk.toURI() + "\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("mtop.mock.dir", responses.getPath());
        // Shown over whichever screen is on top (the config's other choice waits for the workbench).
        UpdateConfig.getInstance().setShowAtWorkbench(false);

        // No prompt shown before (an earlier test in this process may have shown one).
        UIConfirmFatigueController.onManualTrigger();
        ServiceManager.get(UpdateService.class).initUpdate(app, "ttid", "alibaba-android", 0);
        // Set up after the update is started, so a screen is on top when the prompt is ready to
        // show.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // idleFor moves the main looper's clock ahead three seconds, running the delayed tasks due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Dialog prompt = await(ShadowDialog::getLatestDialog);
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertEquals("Faster order lists", ((TextView) prompt.findViewById(R.id.update_pop_body_message)).getText().toString());

        prompt.findViewById(R.id.update_pop_confirm_btn).performClick();
        // Started intents that are not ACTION_VIEW are taken off the queue and skipped until the
        // install intent appears.
        Intent install = await(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertNotNull(install);
        // The URI goes through a FileProvider authority and names the file after the response's
        // version, 9.9.9, not after seller.apk.
        assertEquals("content://com.alibaba.wireless.seller.update.fileprovider/update/9.9.9.apk", install.getData().toString());
    }
}
