// Stand-in for the A/B test SDK's log: lines go to android.util.Log (there is no report server).
package com.alibaba.ut.abtest.internal.util;

import android.util.Log;

public class LogUtils {

    public static void logIAndReport(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logEAndReport(String tag, String msg) {
        Log.e(tag, msg);
    }
}
