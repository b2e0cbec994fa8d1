// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the application the
// engine runs in and what it reads from it: layout direction, screen scale, debuggable flag, and
// the environment values handed to page scripts.
package com.taobao.android.weex_framework;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MUSEnvironment {
    public static Application sApp;

    private static final Map<String, String> sConfig = new HashMap<>();

    public static boolean isLayoutDirectionRTL() {
        return sApp != null
                && sApp.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static float getWXScale() {
        return sApp == null ? 1f : sApp.getResources().getDisplayMetrics().density;
    }

    public static boolean isDebuggable() {
        return sApp != null && (sApp.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The environment handed to page scripts: app name and version, set by MUSEngine.initialize.
     */
    public static Map<String, String> getWXConfig() {
        return sConfig;
    }

    public static String getWXConfig(String key) {
        return sConfig.get(key);
    }

    static void setWXConfig(String key, String value) {
        if (value != null) {
            sConfig.put(key, value);
        }
    }
}
