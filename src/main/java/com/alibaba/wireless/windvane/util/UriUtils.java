package com.alibaba.wireless.windvane.util;

import android.net.Uri;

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

    /**
     * Whether the web screen shows its native title bar: yes, unless the page says it draws its
     * own title ("__existtitle__=1").
     */
    public static boolean checkShowNativeTitle(String url) {
        if (url == null) {
            return true;
        }
        try {
            return !"1".equals(Uri.parse(url).getQueryParameter("__existtitle__"));
        } catch (UnsupportedOperationException notHierarchical) {
            return true;
        }
    }

    /**
     * Whether the page asks for the system web core. No page parameter for it is in the app, and
     * the web views run on the system core already, so no page needs to ask.
     */
    public static boolean checkSysWebViewStatus(Uri uri) {
        return false;
    }

    /**
     * Whether the page asks for the web core's own network stack. No page parameter for it is in
     * the app (the developer setting in WVSp is the one switch), so no page asks.
     */
    public static boolean checkUCNetwork(Uri uri) {
        return false;
    }
}
