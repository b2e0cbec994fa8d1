/*
 * Answers two first-time questions from flags kept in a private preferences file; the install
 * answer is computed once per process and cached, while the daily answer is computed again on each
 * call.
 */
package com.alibaba.wireless.flowgateway.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.util.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * First open after install, and first open of the day. Each answers true once: the first ask
 * records the open.
 */
public class FirstBehaviorChecker {
    private static final String SP_NAME = "flow_gateway_first";
    private static final String KEY_INSTALLED = "opened_once";
    private static final String KEY_LAST_DAY = "last_open_day";

    private static Boolean sFirstInstall;

    public static synchronized boolean isFirstInstall() {
        if (sFirstInstall == null) {
            SharedPreferences sp = prefs();
            // The flag is written right after it is read, so only the first run after install sees
            // true; later calls in the same process reuse the cached value.
            sFirstInstall = !sp.getBoolean(KEY_INSTALLED, false);
            sp.edit().putBoolean(KEY_INSTALLED, true).apply();
        }
        return sFirstInstall;
    }

    public static synchronized boolean isTodayFirstOpen() {
        SharedPreferences sp = prefs();
        // The day key is the local date as yyyyMMdd; the first call on a new day stores it and
        // returns true, and later calls that day return false.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        boolean first = !today.equals(sp.getString(KEY_LAST_DAY, null));
        if (first) {
            sp.edit().putString(KEY_LAST_DAY, today).apply();
        }
        return first;
    }

    private static SharedPreferences prefs() {
        return AppUtil.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
