package com.alibaba.wireless.util;

import android.app.Activity;

/**
 * Huawei foldables: whether a screen is shown in the system's "magic window" (two pages side by
 * side on the unfolded screen).
 */
public class HuaweiFoldableUtil {

    /**
     * The system names the magic window mode in the window configuration ("hw-magic-windows").
     */
    public static boolean isInMagicWindow(Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity.getResources().getConfiguration().toString().contains("hw-magic-windows");
    }
}
