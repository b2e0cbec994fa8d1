package com.taobao.android.launcher.common;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named start-up values that the application puts before the launcher runs and the tasks read.
 */
public class LauncherParam {

    private static final ConcurrentHashMap<String, String> sParams = new ConcurrentHashMap<>();

    public static void putParam(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            sParams.remove(key);
        } else {
            sParams.put(key, value);
        }
    }

    public static String getParam(String key, String defaultValue) {
        String value = key == null ? null : sParams.get(key);
        return value == null ? defaultValue : value;
    }
}
