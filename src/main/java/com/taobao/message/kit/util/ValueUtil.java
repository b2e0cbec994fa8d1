/*
 * Reads strings, ints, longs and booleans from maps whose values may be numbers, booleans or their
 * string forms; a null map counts as a missing key, and a missing key or null value gives the
 * default.
 */
package com.taobao.message.kit.util;

import java.util.Map;

/**
 * Typed reads from loosely typed maps (ext / view maps): numbers and booleans also come as strings.
 */
public class ValueUtil {

    public static String getString(Map<String, ?> map, String key) {
        return getString(map, key, "");
    }

    public static String getString(Map<String, ?> map, String key, String defaultValue) {
        Object value = map == null ? null : map.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int getInteger(Map<String, ?> map, String key) {
        return getInteger(map, key, 0);
    }

    public static int getInteger(Map<String, ?> map, String key, int defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            // Numbers are narrowed by intValue, so 3.9 gives 3 and a long beyond the int range
            // wraps; only other values go through parseInt.
            return ((Number) value).intValue();
        }
        try {
            // The text is trimmed first, so " 42 " gives 42, while "4.5" or "" fails and gives the
            // default.
            return value == null ? defaultValue : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getLong(Map<String, ?> map, String key, long defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? defaultValue : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(Map<String, ?> map, String key) {
        return getBoolean(map, key, false);
    }

    public static boolean getBoolean(Map<String, ?> map, String key, boolean defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // A number counts as true when non-zero after truncation to int, so 0.5 gives false.
            return ((Number) value).intValue() != 0;
        }
        if (value == null) {
            return defaultValue;
        }
        String str = String.valueOf(value).trim();
        // Present text other than "true" in any case or "1" gives false, not the default, so "yes"
        // gives false.
        return "true".equalsIgnoreCase(str) || "1".equals(str);
    }
}
