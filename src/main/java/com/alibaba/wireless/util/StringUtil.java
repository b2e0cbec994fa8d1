package com.alibaba.wireless.util;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * Whether text begins with prefix, letters compared without case; false when either is null.
     */
    public static boolean isStartWithIgnoreCase(String text, String prefix) {
        if (text == null || prefix == null) {
            return false;
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
