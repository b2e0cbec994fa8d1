package com.taobao.lego.virtualview.viewagent;

import android.opengl.EGLSurface;
import android.view.MotionEvent;
import android.view.Surface;

import com.taobao.lego.base.IRSize;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One surface the lego view tree draws to, under a name. It hands the surface's life (created with
 * a size, destroyed) and the touches on it to the surface observer (the decor view).
 */
public abstract class SurfaceAgent {

    public interface ISurfaceObserver {
        void onEglSurfaceCreated(String name, EGLSurface surface, IRSize<Integer> size);

        void onEglSurfaceDestroyed(String name, EGLSurface surface, IRSize<Integer> size);

        boolean onDispatchTouchEvent(MotionEvent event, float x, float y);
    }

    private static final AtomicLong sNextHandle = new AtomicLong(1);

    private static final Map<EGLSurface, Surface> sWindows = new ConcurrentHashMap<>();

    protected final String mName;

    protected final SurfaceAgentMananger mManager;

    protected ISurfaceObserver mObserver;

    protected EGLSurface mSurface;

    protected final IRSize<Integer> mSize = new IRSize<>(0, 0);

    protected SurfaceAgent(String name, SurfaceAgentMananger manager) {
        mName = name;
        mManager = manager;
    }

    void setSurfaceObserver(ISurfaceObserver observer) {
        mObserver = observer;
        if (observer != null && mSurface != null) {
            observer.onEglSurfaceCreated(mName, mSurface, mSize);
        }
    }

    public int getWidth() {
        return mSize.width;
    }

    public int getHeight() {
        return mSize.height;
    }

    public IRSize<Integer> getSize() {
        return mSize;
    }

    protected void surfaceCreated(EGLSurface surface, int width, int height) {
        mSurface = surface;
        mSize.width = width;
        mSize.height = height;
        if (mObserver != null) {
            mObserver.onEglSurfaceCreated(mName, surface, new IRSize<>(width, height));
        }
        mManager.onAgentBound(mName);
    }

    protected void surfaceDestroyed() {
        EGLSurface surface = mSurface;
        mSurface = null;
        if (surface != null && mObserver != null) {
            mObserver.onEglSurfaceDestroyed(mName, surface, mSize);
        }
        mManager.onAgentRemoved(mName);
    }

    /**
     * Touches on the surface, with x and y the ratios of surface size to view size.
     */
    public boolean onDispatchTouchEvent(MotionEvent event, float x, float y) {
        return mObserver != null && mObserver.onDispatchTouchEvent(event, x, y);
    }

    /**
     * The window (an android Surface) a surface handle shows its frames on, or null.
     */
    public static Surface windowOf(EGLSurface surface) {
        return surface == null ? null : sWindows.get(surface);
    }

    /**
     * A handle for a window whose frames are posted to the given Surface.
     */
    static EGLSurface newWindowHandle(Surface window) {
        EGLSurface handle = newSurfaceHandle();
        if (handle != null && window != null) {
            sWindows.put(handle, window);
        }
        return handle;
    }

    static void releaseWindowHandle(EGLSurface surface) {
        if (surface != null) {
            sWindows.remove(surface);
        }
    }

    /**
     * A new surface handle for a window the canvas renderer draws to (the handle only names it).
     */
    public static EGLSurface newSurfaceHandle() {
        try {
            Constructor<EGLSurface> constructor = EGLSurface.class.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return constructor.newInstance(sNextHandle.getAndIncrement());
        } catch (Exception e) {
            return null;
        }
    }
}
