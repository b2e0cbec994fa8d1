package com.alibaba.wireless.windvane.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.wireless.core.util.Log;

/**
 * Checks, before a page loads, that the web views hold the sign-in cookie "cookie2" for the
 * page's site (the developer settings can delete it to try pages without it).
 */
public class WVCookie2Validator {
    private static final String TAG = "WVCookie2Validator";

    /**
     * Whether the page's site has "cookie2"; a page without it is written to the log.
     */
    public static boolean checkCookie2(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String cookies;
        try {
            cookies = CookieManager.getInstance().getCookie(url);
        } catch (RuntimeException noCookieStore) {
            cookies = null;
        }
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                if (cookie.trim().startsWith("cookie2=")) {
                    return true;
                }
            }
        }
        Log.w(TAG, "no cookie2 for " + url);
        return false;
    }
}
