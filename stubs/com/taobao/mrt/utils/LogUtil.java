// Stand-in for the on-device AI runtime's log helper: hands on to android.util.Log.
package com.taobao.mrt.utils;

import android.util.Log;

public class LogUtil {

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
