package com.alibaba.wireless.utils;

import com.alibaba.wireless.core.util.Log;

/**
 * Log of the resource and cache module.
 */
public class ResLogger {
    private static final String TAG = "ResLogger";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
