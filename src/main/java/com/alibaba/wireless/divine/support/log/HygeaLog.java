package com.alibaba.wireless.divine.support.log;

import com.alibaba.wireless.core.util.Log;

/**
 * The diagnose SDK's log adapter: takes the app's log lines and writes them to the system log,
 * a throwable's stack trace after its line.
 */
public class HygeaLog implements Log.LogAdapter {

    private static final HygeaLog sInstance = new HygeaLog();

    public static HygeaLog getInstance() {
        return sInstance;
    }

    @Override
    public void println(int priority, String tag, String msg, Throwable tr) {
        String line = tr == null ? String.valueOf(msg) : msg + '\n' + android.util.Log.getStackTraceString(tr);
        android.util.Log.println(priority, tag, line);
    }
}
