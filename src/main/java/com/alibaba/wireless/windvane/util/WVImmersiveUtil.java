package com.alibaba.wireless.windvane.util;

import android.content.Context;

import com.alibaba.wireless.util.DisplayUtil;

/**
 * Script that tells an immersive page how much room the status bar takes (CSS variable
 * --safe-area-inset-top, in CSS pixels).
 */
public class WVImmersiveUtil {

    public static String getSafeAreaInsetCode(Context context) {
        if (context == null) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int top = Math.round(DisplayUtil.getStatusBarHeight() / (density <= 0 ? 1 : density));
        return "(function(){var s=document.documentElement&&document.documentElement.style;"
                + "if(s){s.setProperty('--safe-area-inset-top','" + top + "px');}})();";
    }
}
