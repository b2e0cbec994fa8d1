/*
 * Builds the capture view on the Robolectric application, hands it a bitmap, and checks that its
 * img view now draws that same bitmap.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.offerimage;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The capture view shows the photo it is handed in its image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferCaptureViewTest {

    @Test
    public void showsTheCapturedPhoto() {
        OfferCaptureView view = new OfferCaptureView(RuntimeEnvironment.getApplication());
        // A 4 by 4 bitmap is enough, since only its identity is checked.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        view.setImg(photo);

        ImageView img = view.findViewById(R.id.img);
        // assertSame demands the very instance handed in, so a copied or rescaled bitmap would
        // fail.
        assertSame(photo, ((BitmapDrawable) img.getDrawable()).getBitmap());
    }
}
