/*
 * Renders views into newly created Bitmaps: a web view through its captured Picture, and a
 * ScrollView by summing its children's heights so that the whole scrolled content fits, not only
 * the visible part.
 */
package com.alibaba.wireless.privatedomain.distribute.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.widget.ScrollView;

import com.alibaba.wireless.windvane.web.AliWebView;

public class CaptureUtil {
    public static Bitmap captureWebView(AliWebView webView){
        Picture snapShot = webView.capturePicture();
        // RGB_565 drops alpha and uses 2 bytes per pixel, half of what ARGB_8888 uses.
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    public static Bitmap captureScrollView(ScrollView scrollView){
        // The height is the sum over all children; a ScrollView with no children gives 0.
        int h=0;
        for(int i=0; i<scrollView.getChildCount(); i++)
        {
            h+= scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(),h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
