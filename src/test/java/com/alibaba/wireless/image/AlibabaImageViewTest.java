/*
 * Checks that ServiceManager serves the Phenix-backed ImageService. It then writes an 8 by 8 PNG
 * to the cache directory and sets its file URL on an AlibabaImageView. The URL must read back
 * unchanged, and a drawable must appear once the asynchronous load has landed on the main looper.
 */
package com.alibaba.wireless.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.image.phenix.support.ImageServiceSupportByPhenix;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlibabaImageViewTest {

    @Test
    public void imageViewShowsTheImageOfItsUrlThroughTheImageService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // Pins which ImageService implementation the view's loading goes through.
        assertTrue(ServiceManager.get(ImageService.class) instanceof ImageServiceSupportByPhenix);

        File file = new File(app.getCacheDir(), "offer.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any decodable image will do. PNG is lossless, so the quality argument of 100 has no
            // effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlibabaImageView view = new AlibabaImageView(app);
        view.setImageUrl("file://" + file.getAbsolutePath());
        assertEquals("file://" + file.getAbsolutePath(), view.getImageUrl());

        // Polls up to 50 times at 20 ms, about 1 s, and stops as soon as a drawable is set.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }
}
