package com.alibaba.wireless.ut.extra.cps;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.util.AppUtil;

/**
 * The cached sales-attribution code: the code, when it was cached and how long it stays valid,
 * read from the app's preferences "cps_store".
 */
public class CpsStore {

    private final SharedPreferences mPrefs;

    public CpsStore() {
        mPrefs = AppUtil.getApplication().getSharedPreferences("cps_store", Context.MODE_PRIVATE);
    }

    public String getCps() {
        return mPrefs.getString("cps", "");
    }

    /** When the code was cached, in ms since the epoch; 0 when none was. */
    public long getCacheTime() {
        return mPrefs.getLong("cache_time", 0);
    }

    /** How long a cached code stays valid, in ms. */
    public long getCacheInterval() {
        return mPrefs.getLong("cache_interval", 0);
    }

    /** A code was cached and its interval has not run out yet. */
    public boolean inCacheTime() {
        long cacheTime = getCacheTime();
        return cacheTime > 0 && System.currentTimeMillis() - cacheTime < getCacheInterval();
    }
}
