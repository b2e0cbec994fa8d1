package com.alibaba.wireless.windvane.util;

/**
 * Url helpers of the web views.
 */
public class UriUtils {

    /**
     * "http://x" becomes "https://x"; other urls are left as they are.
     */
    public static String changeUrlSchemeToHttps(String url) {
        if (url != null && url.regionMatches(true, 0, "http://", 0, 7)) {
            return "https://" + url.substring(7);
        }
        return url;
    }
}
