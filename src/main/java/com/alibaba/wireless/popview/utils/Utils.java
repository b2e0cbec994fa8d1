package com.alibaba.wireless.popview.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Helpers of the pop layers.
 */
public class Utils {

    /**
     * True when the activity draws under the status bar (translucent status or a layout
     * stretched to full screen).
     */
    public static boolean isActivityImmersive(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (ui & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }
}
