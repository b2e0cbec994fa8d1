package com.alibaba.wireless.actwindow.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Whether the device shows a navigation bar, and its height.
 */
public class YtNavBarUtil {

    public static boolean isNavBarPresent(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
