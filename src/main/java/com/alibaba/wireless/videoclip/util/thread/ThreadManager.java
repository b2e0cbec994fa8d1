package com.alibaba.wireless.videoclip.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs tasks on a thread chosen by number: 1 is the background worker, 2 the main thread.
 */
public class ThreadManager {

    public static final int THREAD_BACKGROUND = 1;
    public static final int THREAD_UI = 2;

    private static Handler sMainHandler;
    private static Handler sBackgroundHandler;

    private static synchronized Handler getHandler(int type) {
        if (type == THREAD_UI) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
            return sMainHandler;
        }
        // A worker whose looper has quit is replaced.
        if (sBackgroundHandler == null || !sBackgroundHandler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("videoclip-worker");
            thread.start();
            sBackgroundHandler = new Handler(thread.getLooper());
        }
        return sBackgroundHandler;
    }

    public static void post(int type, Runnable runnable) {
        getHandler(type).post(runnable);
    }

    public static void postDelayed(int type, Runnable runnable, long delayMillis) {
        getHandler(type).postDelayed(runnable, delayMillis);
    }

    /** Removes the runnable from every thread it may wait on. */
    public static synchronized void removeRunnable(Runnable runnable) {
        if (sMainHandler != null) {
            sMainHandler.removeCallbacks(runnable);
        }
        if (sBackgroundHandler != null) {
            sBackgroundHandler.removeCallbacks(runnable);
        }
    }
}
