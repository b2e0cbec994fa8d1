package com.taobao.living.utils;

import android.util.Log;

/**
 * Log of the live media engine: the parts joined into one message, written to android.util.Log.
 */
public class TBLSLog {

    public static void i(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void e(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
