// Stand-in for the muise renderer (com.taobao.android.muise_sdk): the renderer's log lines.
package com.taobao.android.muise_sdk.util;

import android.util.Log;

public class MUSLog {

    private static final String TAG = "MUS";

    public static boolean isOpen() {
        return Log.isLoggable(TAG, Log.WARN);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }
}
