/*
 * Thin wrappers over android.util.Log that write nothing unless logging was switched on.
 */
package com.alibaba.sdk.android.media.utils;

import android.util.Log;

/**
 * Log lines of the media SDK, written only while enabled.
 */
public final class MediaLog {
    private static final String TAG = "MediaSDK";
    /**
     * Off by default; volatile so a switch made on one thread is seen by logging threads.
     */
    private static volatile boolean sEnabled = false;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) Log.d(tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sEnabled) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (sEnabled) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (sEnabled) Log.e(tag, msg);
    }

    /**
     * Stack traces go under the "MediaSDK" tag; a null throwable is ignored.
     */
    public static void printStack(Throwable t) {
        if (sEnabled && t != null) Log.e(TAG, Log.getStackTraceString(t));
    }
}
