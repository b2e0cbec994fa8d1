package com.alibaba.sdk.android.media.utils;

import java.util.UUID;

/**
 * String helpers of the media SDK.
 */
public final class StringUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
