/*
 * Posts, delays and cancels Runnables on one shared Handler bound to the main looper, so work from
 * any thread runs on the UI thread. Null runnables are ignored, and destory clears every pending
 * callback and message on that handler.
 */
package com.taobao.taopai.thread;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.depdog.Dog;

@Deprecated
public final class UIPoster {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private static Handler POSTER = new Handler(Looper.getMainLooper());
    public static void post(Runnable runnable) {
        if (runnable != null) {
            POSTER.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayInMillis) {
        if (runnable != null) {
            POSTER.postDelayed(runnable, delayInMillis);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            POSTER.removeCallbacks(runnable);
        }
    }

    public static void destory() {
        POSTER.removeCallbacksAndMessages(null);
    }
}
