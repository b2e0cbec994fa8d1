package com.taobao.taopai.business.util;

import android.net.Uri;

public class UriSupport {

    /** The query parameter as an int; the default when it is absent or not a number. */
    public static int parseInt(Uri uri, String key, int defaultValue) {
        String value = uri.getQueryParameter(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
