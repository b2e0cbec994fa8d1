package com.alibaba.wireless.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The shared handler of the main thread, and one of a background thread.
 */
public class Handler_ extends Handler {

    private static volatile Handler_ sInstance;
    private static volatile Handler_ sBackgroundInstance;

    private Handler_(Looper looper) {
        super(looper);
    }

    /**
     * @param main false for the handler of the shared background thread
     */
    public static Handler_ getInstance(boolean main) {
        if (main) {
            return getInstance();
        }
        if (sBackgroundInstance == null || !sBackgroundInstance.getLooper().getThread().isAlive()) {
            synchronized (Handler_.class) {
                if (sBackgroundInstance == null || !sBackgroundInstance.getLooper().getThread().isAlive()) {
                    HandlerThread thread = new HandlerThread("Handler_-background");
                    thread.start();
                    sBackgroundInstance = new Handler_(thread.getLooper());
                }
            }
        }
        return sBackgroundInstance;
    }

    public static Handler_ getInstance() {
        // Made again when the main looper is another one (a host that starts a new main thread).
        if (sInstance == null || sInstance.getLooper() != Looper.getMainLooper()) {
            synchronized (Handler_.class) {
                if (sInstance == null || sInstance.getLooper() != Looper.getMainLooper()) {
                    sInstance = new Handler_(Looper.getMainLooper());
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
