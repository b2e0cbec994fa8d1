package com.alibaba.wireless.util;

import android.content.Context;

/**
 * Developer switches: the system debug switch (kept across launches) and the gray environment
 * of the SDKs with its parameters.
 */
public class AliSettings {
    private static final String PREF_NAME = "ali_settings";
    private static final String KEY_DEBUG = "SYS_IS_DEBUG";

    /** Gray (pre-release) environment of the SDKs. */
    public static boolean TAO_SDK_DEBUG = false;
    public static String GRAY_TIME;
    public static String GRAY_INDIVIDUATION;

    public static boolean isDebug() {
        Context context = AppUtil.getApplication();
        return context != null && context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_DEBUG, false);
    }

    public static void setDebug(boolean debug) {
        Context context = AppUtil.getApplication();
        if (context != null) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_DEBUG, debug).apply();
        }
    }
}
