package com.alibaba.wireless.v5.myali;

import android.content.Context;

import com.alibaba.wireless.util.AppUtil;

/**
 * Small records of the my-page settings.
 */
public class MyAliTools {

    private static final String PREFS = "myali_tools";

    /** When the user last cleared the caches (ms since the epoch). */
    public static void writeClearCacheTime(long time) {
        AppUtil.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("clear_cache_time", time).apply();
    }
}
