package com.alibaba.wireless.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared handler of the main thread.
 */
public class Handler_ extends Handler {

    private static volatile Handler_ sInstance;

    private Handler_() {
        super(Looper.getMainLooper());
    }

    public static Handler_ getInstance() {
        if (sInstance == null) {
            synchronized (Handler_.class) {
                if (sInstance == null) {
                    sInstance = new Handler_();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public void postAsNeeded(Runnable runnable) {
        if (Looper.myLooper() == getLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
