package com.alibaba.wireless.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Screen sizes and dp/pixel conversion, from the application's display metrics.
 */
public class DisplayUtil {

    private static DisplayMetrics sMetrics;

    /** Reads the display metrics again, after a configuration change. */
    public static void initScreenConfig() {
        sMetrics = AppUtil.getApplication().getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        if (sMetrics == null) {
            initScreenConfig();
        }
        return sMetrics;
    }

    public static int dipToPixel(float dip) {
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int pixelToDip(int pixel) {
        return (int) (pixel / metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = AppUtil.getApplication().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Height of the system's bottom navigation bar; 0 when the system has none. */
    public static int getBottomNavBarHeight() {
        Resources resources = AppUtil.getApplication().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Height of the activity's visible window area, without the status bar. */
    public static int getActivityHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    /**
     * Re-encodes the bitmap as JPEG with lower quality until it takes at most maxKb kilobytes (or
     * the quality reaches 10).
     */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.toByteArray().length / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }
}
