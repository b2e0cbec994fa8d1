// Stand-in for the sign-in SDK's cookie parser: "name=value; Domain=..; Path=.." into a LoginCookie.
package com.taobao.login4android.session.cookies;

import android.text.TextUtils;

public class LoginCookieUtils {

    /** The parsed cookie, or null when the text has no name=value pair first. */
    public static LoginCookie parseCookie(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] parts = text.split(";");
        int eq = parts[0].indexOf('=');
        if (eq <= 0) {
            return null;
        }
        LoginCookie cookie = new LoginCookie();
        cookie.name = parts[0].substring(0, eq).trim();
        cookie.value = parts[0].substring(eq + 1).trim();
        for (int i = 1; i < parts.length; i++) {
            String attr = parts[i].trim();
            int e = attr.indexOf('=');
            String key = (e < 0 ? attr : attr.substring(0, e)).trim();
            String val = e < 0 ? null : attr.substring(e + 1).trim();
            if ("domain".equalsIgnoreCase(key)) {
                cookie.domain = val;
            } else if ("path".equalsIgnoreCase(key)) {
                cookie.path = val;
            }
        }
        return cookie;
    }
}
