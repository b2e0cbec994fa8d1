/*
 * Drives drawing onto an IRCanvas for one render target and hands each draw to a single
 * IRenderObserver. Once setContext registers it with the EGL context, it starts when a surface is
 * bound and stops when the surface is unbound or the environment is destroyed. In vsync mode,
 * invalidate requests are merged into at most one draw per posted Choreographer frame. In the
 * other mode, invalidate draws at once on the calling thread. startRender, stopRender and postDraw
 * share one lock, so the running flag, canvas resizing and observer callbacks never interleave
 * with each other.
 */
package com.taobao.lego.virtualview.system;

import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

import com.taobao.lego.base.IRSize;
import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.context.IEglStateObserver;
import com.taobao.lego.base.context.IREGLContext;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class IRRender implements Choreographer.FrameCallback {

        public final static int TYPE_VSYNC = 1;
        public final static int TYPE_PHRASE = 1 << 1;

        private IRenderObserver mObserver;
        /**
         * Pending-draw flag for vsync mode: a value above zero means a draw is owed on the next
         * frame. It starts at -1, invalidate sets it to 1 and doFrame decrements it. Two
         * invalidates before one frame still give one draw: -1 becomes 1, then 0, with a single
         * onRender.
         */
        private final AtomicInteger mInvalidateCounter = new AtomicInteger(-1);
        public final int mRenderType;
        private boolean mIsRunning = false;
        /**
         * Held by start, stop and draw, so onRender never runs while the running flag or the
         * canvas size is changing.
         */
        private final ReentrantLock mRootViewLock = new ReentrantLock();
        private final IRCanvas mCanvas;
        private IREGLContext mContext;

        public void addRenderObserver(IRenderObserver observer) {
            mObserver = observer;
        }

        public void removeRenderObserver() {
            mObserver = null;
        }

        public void setObserver(IRenderObserver renderer) {
            this.mObserver = renderer;
        }

        public IRRender(IRCanvas canvas) {
            this(canvas,TYPE_VSYNC);
        }

        public IRRender(IRCanvas canvas, int type) {
            mRenderType = type;
            mCanvas = canvas;
        }

        private IEglStateObserver eglStateObserver = new IEglStateObserver() {
            @Override
            public void onEglSurfaceBind(IRSize<Integer> surfaceSize) {
                startRender(surfaceSize);
            }

            @Override
            public void onEglEnvReady(IREGLContext context) {
            }

            @Override
            public void onEglSurfaceUnBind(IREGLContext context) {
                stopRender();
            }

            @Override
            public void onEglEnvDestroy(IREGLContext context) {
                if (mIsRunning) {
                    stopRender();
                }
            }
        };

        /**
         * This registration is the only route to startRender, so rendering never starts until
         * setContext has been called.
         */
        public void setContext(IREGLContext context) {
            this.mContext = context;
            context.addEglStateObserver(eglStateObserver);
        }

        private void startRender(IRSize<Integer> size) {
            final ReentrantLock rootViewLock = this.mRootViewLock;
            try {
                rootViewLock.lock();
                Log.d(IRRender.class.getName(), "start draw : ( width = " + String.valueOf(size.width)+ " , height = " + String.valueOf(size.height) +" )");
                mCanvas.updateCanvasSize(size);
                mIsRunning = true;
                if (mObserver != null) {
                    mObserver.onRenderStart();
                }
                // The frame posted here draws only if an invalidate has already raised the
                // counter. doFrame does not repost, so every later frame comes from invalidate.
                if (mRenderType == TYPE_VSYNC) {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            } finally {
                rootViewLock.unlock();
            }
        }

        private void stopRender() {
            final ReentrantLock rootViewLock = this.mRootViewLock;
            try {
                rootViewLock.lock();
                Log.d(IRRender.class.getName(), "stop draw");
                // The queued frame is dropped before the flag clears, so it does not fire after
                // stop; postDraw also checks mIsRunning.
                Choreographer.getInstance().removeFrameCallback(this);
                if (mObserver != null) {
                    mObserver.onRenderStop();
                }
                mIsRunning = false;
            } finally {
                rootViewLock.unlock();
            }
        }

        public void invalidate() {
            invalidate(null);
        }

        /**
         * agentInfo reaches the observer only in the non-vsync path; frame-driven draws pass null.
         */
        public void invalidate(SurfaceAgentMananger.SurfaceAgentInfo agentInfo) {
            if (mRenderType == TYPE_VSYNC) {
                if (mInvalidateCounter.get() <= 0) {
                    mInvalidateCounter.set(1);
                    Choreographer.getInstance().postFrameCallback(this);
                }
            } else {
                postDraw(agentInfo);
            }
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            // Draws only when invalidate raised the counter; the callback posted by startRender
            // alone finds the counter at 0 or below and draws nothing.
            if (mInvalidateCounter.getAndDecrement() > 0) {
                postDraw(null);
            }
        }

        private void postDraw(SurfaceAgentMananger.SurfaceAgentInfo agentInfo) {
            final ReentrantLock rootViewLock = this.mRootViewLock;
            try {
                rootViewLock.lock();
                // Draws requested before start or after stop are dropped, as are draws made with
                // no observer set.
                if (mIsRunning && mObserver != null) {
                    mObserver.onRender(mCanvas, agentInfo, SystemClock.uptimeMillis());
                }
            } finally {
                rootViewLock.unlock();
            }
        }
}
