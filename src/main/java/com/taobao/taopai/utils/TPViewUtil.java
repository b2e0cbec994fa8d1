package com.taobao.taopai.utils;

import android.content.Context;

/**
 * View measures of the taopai pages.
 */
public class TPViewUtil {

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
}
