package com.alibaba.wireless.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Facts about the last sign-in (how and from where it started), kept in the "login_info"
 * preferences until they are read and cleared.
 */
public class LoginInfoUtil {
    private static final String PREFS = "login_info";

    private static SharedPreferences prefs() {
        return AppUtil.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getLoginInfoByKey(String key) {
        return prefs().getString(key, null);
    }

    public static void clearLoginInfo() {
        prefs().edit().clear().apply();
    }
}
