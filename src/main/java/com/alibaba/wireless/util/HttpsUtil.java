package com.alibaba.wireless.util;

import android.text.TextUtils;

/**
 * Scheme fixes of image and page links.
 */
public class HttpsUtil {

    /** A link given without scheme ("//host/..." or "host/...") gets https. */
    public static String fixUrlSchema(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        if (!trimmed.contains("://")) {
            return "https://" + trimmed;
        }
        return trimmed;
    }

    /** An http link is loaded over https. */
    public static String fixHttpsScheme(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }
}
