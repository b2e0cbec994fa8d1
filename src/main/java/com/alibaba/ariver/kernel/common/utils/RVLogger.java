/*
 * These are thin wrappers over android.util.Log. Overloads without a tag log under the fixed TAG,
 * and String.valueOf turns a null message into "null".
 */
package com.alibaba.ariver.kernel.common.utils;

import android.util.Log;

/**
 * Log lines of the mini-app runtime, under the runtime's tag prefix.
 */
public class RVLogger {
    private static final String TAG = "AriverKernel";

    /**
     * This only prefixes the name: "Page" gives "Ariver:Page".
     */
    public static String makeLogTag(String name) {
        return "Ariver:" + name;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The throwable is logged with an empty message.
     */
    public static void e(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
