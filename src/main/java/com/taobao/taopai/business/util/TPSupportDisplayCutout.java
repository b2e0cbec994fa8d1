package com.taobao.taopai.business.util;

import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class TPSupportDisplayCutout {
    /** Whether the insets carry a display cutout (API 28+). */
    public static boolean isCutoutScreen(Context arg0, WindowInsets insets) {
        return cutout(insets) != null;
    }

    /** Height the cutout takes from the top of the window, 0 without one. */
    public static int getCutoutHeight(Context arg0, WindowInsets insets) {
        DisplayCutout cutout = cutout(insets);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout cutout(WindowInsets insets) {
        if (insets == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        return insets.getDisplayCutout();
    }
}
