/*
 * Thin wrappers over one private preferences file; writes go through apply, so they show in memory
 * at once and reach disk in the background, and a missing key reads as null.
 */
package com.alibaba.wireless.flowgateway.util;

import android.content.Context;

/**
 * String values of the flow gateway's preferences file.
 */
public class SharedPrefsUtil {
    private static final String SP_NAME = "flow_gateway";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
