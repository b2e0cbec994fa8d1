package com.alibaba.security.common.log;

import android.util.Log;

/**
 * Log lines of the security SDK.
 */
public final class Logging {

    private static volatile boolean sEnable = true;

    public static boolean isEnable() {
        return sEnable;
    }

    /**
     * Turns all log lines of the SDK on or off.
     */
    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void d(String tag, String msg) {
        if (sEnable) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (sEnable) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sEnable) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        if (sEnable) Log.e(tag, "", t);
    }
}
