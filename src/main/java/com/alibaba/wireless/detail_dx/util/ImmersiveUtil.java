package com.alibaba.wireless.detail_dx.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays a screen's content under a transparent (or coloured) status bar.
 */
public class ImmersiveUtil {

    /**
     * darkNavigationBg true gives light status bar icons, false dark ones; the content draws
     * beneath the status bar, whose colour becomes navigationbgColor. Other system UI bits are kept.
     */
    public static void fullScreen(Activity activity, boolean darkNavigationBg, int navigationbgColor) {
        Window window = activity.getWindow();
        if (null == window) {
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (darkNavigationBg) {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        systemUiVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(systemUiVisibility);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(navigationbgColor);
    }
}
