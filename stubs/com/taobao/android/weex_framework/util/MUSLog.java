// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the engine's log, on
// the Android log with the tag (or the instance) it was given.
package com.taobao.android.weex_framework.util;

import android.util.Log;

public class MUSLog {
    private static final String TAG = "MUS";

    private static String text(Object tag, String msg) {
        return tag == null ? msg : "[" + tag + "] " + msg;
    }

    public static void i(Object tag, String msg) {
        Log.i(TAG, text(tag, msg));
    }

    public static void w(Object tag, String msg) {
        Log.w(TAG, text(tag, msg));
    }

    public static void e(Object tag, String msg) {
        Log.e(TAG, text(tag, msg));
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static String exceptionToMsg(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
