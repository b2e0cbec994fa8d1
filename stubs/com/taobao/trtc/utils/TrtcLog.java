// Stand-in for the RTC SDK's logger (trtc): writes to android.util.Log.
package com.taobao.trtc.utils;

import android.util.Log;

public class TrtcLog {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
