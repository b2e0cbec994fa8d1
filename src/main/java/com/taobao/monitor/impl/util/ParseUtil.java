/*
 * Converts loosely typed values into String, long, float, int and boolean, and returns the
 * caller's default instead of throwing when the input is null, empty or unparsable. parseLong and
 * parseBoolean accept any Object and fall back on its toString text, while parseFloat and parseInt
 * take only strings.
 */
package com.taobao.monitor.impl.util;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

/**
 * 包括一些数据的安全解析
 * 传入的是有效数据类型且存在，则返回解析结果
 * 否则返回默认值
 */

public class ParseUtil {

    static {
        Dog.watch(486, "com.taobao.android:applicationmonitor_impl");
    }

    private ParseUtil() {

    }

    public static String getSafeString(Object obj, String def) {
        // Only null yields def; any other object becomes its toString text, so an Integer 5 gives
        // "5".
        return obj instanceof String ? (String) obj : (obj != null ? obj.toString() : def);
    }

    public static long parseLong(Object obj, long def) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        try {
            // A null object turns into the default's own text, which parses back to def; for
            // example obj null and def -1 gives "-1" and returns -1.
            String str = getSafeString(obj, String.valueOf(def));
            if (!TextUtils.isEmpty(str)) {
                return Long.parseLong(str);
            }
        } catch (Exception e) {
            //ignore
        }
        return def;
    }

    public static float parseFloat(String str, float def) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return Float.parseFloat(str);
            }
        } catch (Exception e) {
            //ignore
        }
        return def;
    }

    public static int parseInt(String str, int def) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
            //ignore
        }
        return def;
    }

    public static boolean parseBoolean(Object obj, boolean def) {
        if (obj == null) {
            return def;
        }
        try {
            if (obj instanceof Boolean) {
                return (boolean) obj;
            }
            if (obj instanceof String && !TextUtils.isEmpty((String) obj)) {
                return Boolean.parseBoolean((String) obj);
            }
            // Non-string objects are judged by their text, so a StringBuilder holding "true" gives
            // true; an empty String skips the check above and reaches here, where it yields def.
            String str = obj.toString();
            return TextUtils.isEmpty(str) ? def : Boolean.parseBoolean(str);
        } catch (Exception ignore) {
        }
        return def;
    }

}
