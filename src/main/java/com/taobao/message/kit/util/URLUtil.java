package com.taobao.message.kit.util;

/**
 * Kinds of the paths and links messages carry.
 */
public class URLUtil {

    /**
     * Whether the path is a network link (http or https).
     */
    public static boolean isNetUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
