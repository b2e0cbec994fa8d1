// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): posts to the main thread.
package com.taobao.android.weex_framework.pool.thread;

import android.os.Handler;
import android.os.Looper;

public class MainHandler implements IMUSHandler {
    protected final Handler handler;

    public MainHandler() {
        this(Looper.getMainLooper());
    }

    protected MainHandler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public boolean post(Runnable task) {
        return handler.post(task);
    }

    @Override
    public boolean post(Runnable task, Object token) {
        return handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis());
    }

    @Override
    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    @Override
    public boolean postAtTime(Runnable task, Object token, long uptimeMillis) {
        return handler.postAtTime(task, token, uptimeMillis);
    }

    @Override
    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    @Override
    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    @Override
    public Looper getLooper() {
        return handler.getLooper();
    }

    @Override
    public void release() {
        // the main thread is never ended
    }
}
