/*
 * The first test writes a 40×30 JPEG to the path ScreenshotUtils names for the app. It then checks
 * that the first description element from ScreenshotMonitor has the expected title and starts with
 * the size as width x height. The second test builds an ordinary activity with a platform theme
 * that has an action bar, runs ScreenshotUtils.startScreenshot and idles the main looper until a
 * callback arrives. Exactly one callback is expected, and it must report a file, not an error
 * code.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.voiceofusers.monitor.IMonitor;
import com.alibaba.wireless.voiceofusers.support.utils.ScreenshotUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The feedback report's description tells of the screenshot taken for it (its size); a page
 * whose content lies below a bar is shot and saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenshotMonitorTest {

    @Test
    public void descriptionTellsOfTheScreenshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        File shot = new File(ScreenshotUtils.getScreenshotFile(app));
        // The parent folder may not exist yet in a fresh sandbox; without it the stream could not
        // open the file.
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Only the dimensions matter: the description must begin with "40x30, ", and the rest
            // of it is not checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        List<IMonitor.LogElement> desc = new ScreenshotMonitor(app).outputDesc();
        assertEquals("截图", desc.get(0).title);
        assertTrue(desc.get(0).desc, desc.get(0).desc.startsWith("40x30, "));
    }

    @Test
    public void screenshotOfAnOrdinaryPageIsSaved() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // A page with the platform's action bar: its content lies below the bar.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup(), so it is in place when onCreate builds the window.
        controller.get().setTheme(android.R.style.Theme_Material_Light);
        Activity activity = controller.setup().visible().get();
        // Each callback adds one entry, an error code or a file, so a second report would show up
        // in the size check.
        List<Object> outcome = new ArrayList<>();
        ScreenshotUtils.startScreenshot(activity, new ScreenshotUtils.OnScreenshotCallback() {
            @Override
            public void onScreenshotFaild(int errCode, String msg) {
                outcome.add(errCode);
            }

            @Override
            public void onScreenshot(File result) {
                outcome.add(result);
            }
        });
        // Waits at most 100 rounds of 20 ms, about two seconds, and stops at the first callback.
        for (int i = 0; i < 100 && outcome.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // The collected outcome is the failure message, so an error code can be seen when the test
        // fails.
        assertTrue(String.valueOf(outcome), outcome.size() == 1 && outcome.get(0) instanceof File);
    }
}
