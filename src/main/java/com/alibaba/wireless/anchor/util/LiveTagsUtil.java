/*
 * Splits a comma-separated tag string into an array.
 */
package com.alibaba.wireless.anchor.util;

import android.text.TextUtils;

public final class LiveTagsUtil {
    private LiveTagsUtil() {
    }

    /**
     * Null or empty input gives null. String.split drops trailing empty pieces, so "a,b," gives
     * ["a","b"].
     */
    public static String[] parseLiveTags(String livTags) {
        if (TextUtils.isEmpty(livTags)) {
            return null;
        } else {
            return livTags.contains(",") ? livTags.split(",") : new String[]{livTags};
        }
    }
}
