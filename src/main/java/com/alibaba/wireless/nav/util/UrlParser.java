package com.alibaba.wireless.nav.util;

/**
 * Parts of a link.
 */
public class UrlParser {

    /** The link without its query and fragment. */
    public static String getUrl(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }

    /** The link without "http://" or "https://" in front. */
    public static String getUrlWithOutHttpScheme(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("http://")) {
            return url.substring("http://".length());
        }
        if (url.startsWith("https://")) {
            return url.substring("https://".length());
        }
        return url;
    }
}
