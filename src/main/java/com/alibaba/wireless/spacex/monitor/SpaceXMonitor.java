/*
 * Forwards debug and error messages to Android's Log under the caller's tag.
 */
package com.alibaba.wireless.spacex.monitor;

import android.util.Log;

/**
 * Log of the remote-config service.
 */
public class SpaceXMonitor {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
