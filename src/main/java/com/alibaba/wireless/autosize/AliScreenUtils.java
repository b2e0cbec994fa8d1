package com.alibaba.wireless.autosize;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The real size of the screen in pixels, {width, height}, whatever the resources are scaled to.
 */
public class AliScreenUtils {

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
