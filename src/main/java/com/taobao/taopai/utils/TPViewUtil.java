package com.taobao.taopai.utils;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View measures of the taopai pages.
 */
public class TPViewUtil {

    private static long sLastClickTime = -1;

    /** Whether this click comes within 500 ms after the previous one (the time is kept on each call). */
    public static boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = sLastClickTime >= 0 && now >= sLastClickTime && now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Width of the screen held upright: the shorter side. */
    public static int getPortraitScreenWidth(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** Height of the screen held upright: the longer side. */
    public static int getPortraitScreenHeight(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** Gives the view the width:height ratio (left unchanged while a side is unknown). */
    public static void setConstraintRatio(ConstraintLayout.LayoutParams params, int width, int height) {
        if (width > 0 && height > 0) {
            params.dimensionRatio = width + ":" + height;
        }
    }
}
