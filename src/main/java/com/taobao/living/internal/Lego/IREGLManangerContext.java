/*
 * Runs lego work on the push engine's render thread with the engine's EGL context current:
 * postRunnable runs the task inline when already on the handler's looper and posts it otherwise,
 * and run makes the context current around it.
 */
package com.taobao.living.internal.Lego;

import android.os.Handler;
import android.os.Looper;

import com.taobao.lego.base.context.IREGLContext;
import com.taobao.living.internal.render.EglManager;

/**
 * The lego render context of the push engine: lego work runs on the engine's render thread, inside
 * the engine's render context.
 */
public class IREGLManangerContext extends IREGLContext {

    private final Handler mRenderHandler;

    private final EglManager mEglManager;

    public IREGLManangerContext(Handler renderHandler, EglManager eglManager) {
        mRenderHandler = renderHandler;
        mEglManager = eglManager;
    }

    @Override
    public void postRunnable(final Runnable runnable, final boolean force) {
        if (Looper.myLooper() == mRenderHandler.getLooper()) {
            run(runnable, force);
        } else {
            mRenderHandler.post(new Runnable() {
                @Override
                public void run() {
                    IREGLManangerContext.this.run(runnable, force);
                }
            });
        }
    }

    /**
     * A task that canRun refuses for this force value is dropped and not queued again.
     */
    private void run(Runnable runnable, boolean force) {
        if (!canRun(force)) {
            return;
        }
        mEglManager.makeEGLContext();
        try {
            runnable.run();
        } finally {
            // This is in finally, so a task that throws still releases the context.
            mEglManager.releaseEGLContext();
        }
    }
}
