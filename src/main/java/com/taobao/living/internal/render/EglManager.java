package com.taobao.living.internal.render;

import android.opengl.EGLSurface;
import android.view.Surface;

import com.taobao.lego.virtualview.viewagent.SurfaceAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The push engine's render context: an off-screen surface plus one window surface per Surface it
 * is given. The lego canvas renderer draws the frames, so surfaces here are handles naming the
 * windows; making current or swapping an unknown (released) surface fails as EGL does.
 */
public class EglManager {

    private final EGLSurface mOffSurface = SurfaceAgent.newSurfaceHandle();

    private final Map<EGLSurface, Surface> mWindowSurfaces = new HashMap<>();

    private EGLSurface mCurrentSurface;

    private boolean mReleased;

    public synchronized void makeEGLContext() {
        if (mReleased) {
            throw new IllegalStateException("EglManager released");
        }
        mCurrentSurface = mOffSurface;
    }

    public synchronized void releaseEGLContext() {
        mCurrentSurface = null;
    }

    public synchronized EGLSurface makeEGLSurface(Surface surface) {
        if (mReleased || surface == null) {
            throw new IllegalArgumentException("no surface to make an EGL surface for");
        }
        EGLSurface eglSurface = SurfaceAgent.newSurfaceHandle();
        mWindowSurfaces.put(eglSurface, surface);
        return eglSurface;
    }

    public synchronized void releaseEGLSurface(EGLSurface eglSurface) {
        mWindowSurfaces.remove(eglSurface);
        if (mCurrentSurface == eglSurface) {
            mCurrentSurface = mOffSurface;
        }
    }

    public EGLSurface getOffSurface() {
        return mOffSurface;
    }

    public synchronized void makeCurrentSurface(EGLSurface eglSurface) {
        checkSurface(eglSurface);
        mCurrentSurface = eglSurface;
    }

    public synchronized void swapSurfaceBuffers(EGLSurface eglSurface) {
        checkSurface(eglSurface);
    }

    public synchronized void release() {
        mWindowSurfaces.clear();
        mCurrentSurface = null;
        mReleased = true;
    }

    private void checkSurface(EGLSurface eglSurface) {
        if (eglSurface == null || (eglSurface != mOffSurface && !mWindowSurfaces.containsKey(eglSurface))) {
            throw new RuntimeException("EGL surface not made by this manager or released");
        }
    }
}
