/*
 * Reads int and boolean parameters from a JSON object, returning the caller's default when the
 * object or value is missing or its text is not a valid value.
 */
package com.taobao.android.abilitykit.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads typed values of an ability's parameters, with a default for a missing or unreadable one.
 */
public class JsonUtil {

    public static int getInt(JSONObject params, String key, int defaultValue) {
        if (params == null || params.get(key) == null) {
            return defaultValue;
        }
        try {
            // Any value is read through its text form: the number 5 or the string " 5 " gives 5,
            // while 5.0 becomes "5.0", fails and gives the default.
            return Integer.parseInt(String.valueOf(params.get(key)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(JSONObject params, String key, boolean defaultValue) {
        if (params == null || params.get(key) == null) {
            return defaultValue;
        }
        String value = String.valueOf(params.get(key)).trim();
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        // Text other than true or false in any case, such as "1" or "yes", gives the default.
        return defaultValue;
    }
}
