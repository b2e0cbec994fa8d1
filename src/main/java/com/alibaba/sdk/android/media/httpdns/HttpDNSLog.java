/*
 * Wraps android.util.Log under one tag and drops every message unless the static flag set through
 * enableLog is on. Callers also check isEnabled before printing stack traces.
 */
package com.alibaba.sdk.android.media.httpdns;

import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

/**
 * 日志输出类
 */
class HttpDNSLog {

    private static final String TAG = "HttpDNS";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Off by default, so nothing is logged until HttpDNS.enableLog(true) is called.
     */
    private static boolean enableLog = false;

    public static void enableLog(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnabled() {
        return enableLog;
    }

    protected static void logV(String msg) {
        if (enableLog)
            Log.v(TAG, msg);
    }

    protected static void logD(String msg) {
        if (enableLog)
            Log.d(TAG, msg);
    }

    protected static void logI(String msg) {
        if (enableLog)
            Log.i(TAG, msg);
    }

    protected static void logW(String msg) {
        if (enableLog)
            Log.w(TAG, msg);
    }

    protected static void logE(String msg) {
        if (enableLog)
            Log.e(TAG, msg);
    }
}
