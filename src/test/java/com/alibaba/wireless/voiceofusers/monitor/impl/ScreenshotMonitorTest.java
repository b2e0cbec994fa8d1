package com.alibaba.wireless.voiceofusers.monitor.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.voiceofusers.monitor.IMonitor;
import com.alibaba.wireless.voiceofusers.support.utils.ScreenshotUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The feedback report's description tells of the screenshot taken for it (its size). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenshotMonitorTest {

    @Test
    public void descriptionTellsOfTheScreenshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        File shot = new File(ScreenshotUtils.getScreenshotFile(app));
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        List<IMonitor.LogElement> desc = new ScreenshotMonitor(app).outputDesc();
        assertEquals("截图", desc.get(0).title);
        assertTrue(desc.get(0).desc, desc.get(0).desc.startsWith("40x30, "));
    }
}
