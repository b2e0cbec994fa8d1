package com.alibaba.wireless.nav.util;

import android.os.SystemClock;

import com.alibaba.wireless.core.util.Log;

/**
 * Log of the navigation module.
 */
public class NLog {
    private static final String TAG = "Nav";

    /** A message with the time since boot, for start-up timing. */
    public static void dumpTime(String tag, String msg) {
        Log.d(TAG, tag + " " + msg + " at " + SystemClock.uptimeMillis() + "ms");
    }

    public static void exception(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
