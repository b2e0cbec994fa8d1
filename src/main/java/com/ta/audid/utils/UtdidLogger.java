package com.ta.audid.utils;

import android.util.Log;

/**
 * The device id module's debug log: a message and its values in one line.
 */
public class UtdidLogger {

    private static final String TAG = "UTDID";

    public static void d(String msg, Object... values) {
        StringBuilder line = new StringBuilder(msg == null ? "" : msg);
        if (values != null) {
            for (Object value : values) {
                line.append(' ').append(value);
            }
        }
        Log.d(TAG, line.toString());
    }
}
