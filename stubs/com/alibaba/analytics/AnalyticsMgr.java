// Stand-in for the analytics SDK's manager: the logging tracker (UTAnalytics) is ready from the start, and a
// background handler runs the SDK's callbacks.
package com.alibaba.analytics;

import android.os.Handler;
import android.os.HandlerThread;

import com.ut.mini.UTAnalytics;

public class AnalyticsMgr {

    public static volatile boolean isInit = UTAnalytics.getInstance().isInit();
    public static final Object iAnalytics = UTAnalytics.getInstance();
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("AnalyticsMgr");
        thread.start();
        handler = new Handler(thread.getLooper());
    }
}
