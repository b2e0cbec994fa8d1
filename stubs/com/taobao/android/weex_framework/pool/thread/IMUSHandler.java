// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a thread an instance's
// work is posted to (its script thread or the main thread).
package com.taobao.android.weex_framework.pool.thread;

import android.os.Looper;

public interface IMUSHandler {
    boolean post(Runnable task);

    boolean post(Runnable task, Object token);

    boolean postDelayed(Runnable task, long delayMillis);

    boolean postAtTime(Runnable task, Object token, long uptimeMillis);

    void removeCallbacks(Runnable task);

    void removeCallbacksAndMessages(Object token);

    Looper getLooper();

    void release();
}
