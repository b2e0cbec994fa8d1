/*
 * Both getters compute the whole size through getRealSize on every call and keep one coordinate of
 * it. Nothing is cached, so the result follows rotation.
 */
package com.alibaba.wireless.actwindow.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * The real size of the screen in pixels, system bars included.
 */
public class YtDisplayUtils {

    public static int getScreenRealWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getScreenRealHeight(Context context) {
        return getRealSize(context).y;
    }

    private static Point getRealSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
        if (display != null) {
            display.getRealSize(size);
        } else {
            // Used when no window manager or default display is reachable. These metrics may leave
            // out the system bars, so the result can be smaller than the real size.
            size.set(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        }
        return size;
    }
}
