package com.taobao.lego.base.context;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.taobao.lego.base.IRAttachable;
import com.taobao.lego.base.IRSize;
import com.taobao.lego.base.operate.IObserver;
import com.taobao.lego.virtualview.viewagent.SurfaceAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The render context of a lego view tree. Drawing happens on android.graphics.Canvas: every surface
 * handed to the context is backed by a pair of bitmaps; the canvas draws into the back one, and
 * swapBuffers shows it as the surface's current frame. Work is run on the context's render thread,
 * which a subclass supplies through postRunnable.
 */
public abstract class IREGLContext {

    private final CopyOnWriteArrayList<IEglStateObserver> mObservers = new CopyOnWriteArrayList<>();

    private final Map<EGLSurface, Bitmap[]> mSurfaceBuffers = new HashMap<>();

    private EGLSurface mBindSurface;

    private EGLSurface mCurrentSurface;

    private boolean mReady;

    /**
     * Runs the runnable on the render thread. Without force it is dropped while no surface is
     * bound.
     */
    public abstract void postRunnable(Runnable runnable, boolean force);

    protected final boolean canRun(boolean force) {
        return mReady && (force || mBindSurface != null);
    }

    public void init() {
        mReady = true;
        for (IEglStateObserver observer : mObservers) {
            observer.onEglEnvReady(this);
        }
    }

    public void destroy() {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                synchronized (mSurfaceBuffers) {
                    mSurfaceBuffers.clear();
                }
                mBindSurface = null;
                mCurrentSurface = null;
                mReady = false;
                for (IEglStateObserver observer : mObservers) {
                    observer.onEglEnvDestroy(IREGLContext.this);
                }
            }
        }, true);
    }

    public void addEglStateObserver(IEglStateObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void attachToGL(IRAttachable attachable) {
        attachable.attach();
    }

    public void postAttachToGL(final IRAttachable attachable) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                attachToGL(attachable);
            }
        }, true);
    }

    public void postDetachFromGL(final IRAttachable attachable) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                attachable.detach();
            }
        }, true);
    }

    /**
     * Makes the surface the context's own surface and tells the observers its size, which starts
     * rendering.
     */
    public void postBindSurface(final EGLSurface surface, final IRSize<Integer> size) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                mBindSurface = surface;
                switchBindSurface(surface);
                for (IEglStateObserver observer : mObservers) {
                    observer.onEglSurfaceBind(size);
                }
            }
        }, true);
    }

    public void postUnBindSurface(final EGLSurface surface, final IObserver<EGLSurface> observer) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                if (mBindSurface == surface) {
                    mBindSurface = null;
                    for (IEglStateObserver o : mObservers) {
                        o.onEglSurfaceUnBind(IREGLContext.this);
                    }
                }
                if (mCurrentSurface == surface) {
                    mCurrentSurface = null;
                }
                if (observer != null) {
                    observer.observe(surface);
                }
            }
        }, true);
    }

    /**
     * Directs the following draws to this surface.
     */
    public void switchBindSurface(EGLSurface surface) {
        if (surface == null) {
            throw new RuntimeException("switchBindSurface: no surface");
        }
        mCurrentSurface = surface;
    }

    public EGLSurface getBindSurface() {
        return mBindSurface;
    }

    /**
     * The back buffer of the current surface at the given size (made again when the size changed).
     */
    public Bitmap obtainSurfaceBuffer(int width, int height) {
        if (mCurrentSurface == null || width <= 0 || height <= 0) {
            return null;
        }
        synchronized (mSurfaceBuffers) {
            Bitmap[] buffers = mSurfaceBuffers.get(mCurrentSurface);
            if (buffers == null || buffers[0].getWidth() != width || buffers[0].getHeight() != height) {
                buffers = new Bitmap[]{Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), null};
                mSurfaceBuffers.put(mCurrentSurface, buffers);
            }
            return buffers[0];
        }
    }

    /**
     * Shows what was drawn into the current surface since the last swap (and posts it to the
     * surface's window, if it has one).
     */
    public void swapBuffers() {
        if (mCurrentSurface == null) {
            return;
        }
        Bitmap frame;
        synchronized (mSurfaceBuffers) {
            Bitmap[] buffers = mSurfaceBuffers.get(mCurrentSurface);
            if (buffers == null) {
                return;
            }
            frame = buffers[1] = buffers[0].copy(Bitmap.Config.ARGB_8888, false);
        }
        Surface window = SurfaceAgent.windowOf(mCurrentSurface);
        if (window != null && window.isValid()) {
            try {
                Canvas canvas = window.lockCanvas(null);
                canvas.drawBitmap(frame, 0, 0, null);
                window.unlockCanvasAndPost(canvas);
            } catch (RuntimeException e) {
                // the window went away meanwhile: this frame is not shown there
            }
        }
    }

    /**
     * The last frame shown on the surface, or null before the first swap.
     */
    public Bitmap getSurfaceFrame(EGLSurface surface) {
        synchronized (mSurfaceBuffers) {
            Bitmap[] buffers = mSurfaceBuffers.get(surface);
            return buffers == null ? null : buffers[1];
        }
    }

    public void destroyEGLSurface(EGLSurface surface) {
        synchronized (mSurfaceBuffers) {
            mSurfaceBuffers.remove(surface);
        }
    }
}
