// Stand-in for the DinamicX renderer's task scheduler: runs work on the main thread, after a delay.
package com.taobao.android.dinamicx.thread;

import android.os.Handler;
import android.os.Looper;

public class DXRunnableManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
