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

    /** The seller app, as opposed to the buyer app built from the same code. */
    public static boolean isSeller() {
        return AppUtil.isSeller();
    }

    /** The buyer app: every build that is not the seller app. */
    public static boolean isBuyer() {
        return !AppUtil.isSeller();
    }
}
