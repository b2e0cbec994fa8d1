/*
 * Runs the context's work on its own HandlerThread: postRunnable runs a task inline when already
 * on that thread, and posts it to the thread's handler otherwise. destroy queues the base
 * teardown, then quits the thread safely so tasks already queued still finish.
 */
package com.taobao.lego.base.context;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A render context with its own render thread.
 */
public class IRInnerEGLContext extends IREGLContext {

    private final HandlerThread mThread;

    private final Handler mHandler;

    private IRInnerEGLContext() {
        mThread = new HandlerThread("IRInnerEGLContext");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public static IREGLContext create() {
        return new IRInnerEGLContext();
    }

    @Override
    public void postRunnable(final Runnable runnable, final boolean force) {
        if (Looper.myLooper() == mThread.getLooper()) {
            if (canRun(force)) {
                runnable.run();
            }
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // canRun is checked when the task runs, not when it is posted, so a surface bound
                // in between lets it through.
                if (canRun(force)) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        mThread.quitSafely();
    }
}
