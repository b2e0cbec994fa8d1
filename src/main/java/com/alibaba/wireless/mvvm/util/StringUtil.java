package com.alibaba.wireless.mvvm.util;

/**
 * String helpers of the binding layer.
 */
public class StringUtil {

    /** Whether value begins with one of the given hosts (scheme or name prefixes). */
    public static boolean containHost(String value, String[] hosts) {
        if (value == null || hosts == null) {
            return false;
        }
        for (String host : hosts) {
            if (host != null && value.startsWith(host)) {
                return true;
            }
        }
        return false;
    }
}
