/*
 * createBuilder takes the work, runUIThread picks the thread, and build freezes the choice into a
 * Task. start either posts the work to the main looper or runs it on a new thread. Each start call
 * runs the work again.
 */
package com.taobao.taopai.material.utils.thread.task;

import android.os.Handler;
import android.os.Looper;

/**
 * A piece of work of the material module, run on the main thread or on a background thread.
 */
public class Task {

    /**
     * Created when the class loads and bound to the main looper, whichever thread touches Task
     * first.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRunnable;
    private final boolean mRunUIThread;

    private Task(Runnable runnable, boolean runUIThread) {
        mRunnable = runnable;
        mRunUIThread = runUIThread;
    }

    public static Builder createBuilder(Runnable runnable) {
        return new Builder(runnable);
    }

    public void start() {
        if (mRunUIThread) {
            // The post runs the work later even when start is called on the main thread.
            sMainHandler.post(mRunnable);
        } else {
            // Each call makes a new thread; there is no pool.
            new Thread(mRunnable, "material-task").start();
        }
    }

    public static class Builder {
        private final Runnable mRunnable;
        /**
         * Defaults to false, so a Task runs on a background thread unless this is set.
         */
        private boolean mRunUIThread;

        Builder(Runnable runnable) {
            mRunnable = runnable;
        }

        public Builder runUIThread(boolean runUIThread) {
            mRunUIThread = runUIThread;
            return this;
        }

        public Task build() {
            return new Task(mRunnable, mRunUIThread);
        }
    }
}
