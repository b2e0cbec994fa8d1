package com.alibaba.wireless.actwindow.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The real screen size (system bars included), in pixels.
 */
public class YtDisplayUtils {

    private static Point realSize(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            point.x = context.getResources().getDisplayMetrics().widthPixels;
            point.y = context.getResources().getDisplayMetrics().heightPixels;
        }
        return point;
    }

    public static int getScreenRealWidth(Context context) {
        return realSize(context).x;
    }

    public static int getScreenRealHeight(Context context) {
        return realSize(context).y;
    }
}
