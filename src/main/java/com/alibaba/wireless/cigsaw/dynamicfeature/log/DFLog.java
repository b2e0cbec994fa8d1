/*
 * Thin wrappers that pass the tag and message unchanged to android.util.Log at debug and error
 * level.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.log;

import android.util.Log;

/**
 * Log of the dynamic-feature installer.
 */
public class DFLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
