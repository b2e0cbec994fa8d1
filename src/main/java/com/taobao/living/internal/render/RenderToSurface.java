package com.taobao.living.internal.render;

import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * Renders with a drawer into a Surface (the encoder's or a view's) at a screen size.
 */
public class RenderToSurface {

    private final EglManager mEglManager;
    private final boolean mShareContext;
    private Drawer mDrawer;
    private int mWidth;
    private int mHeight;
    private EGLSurface mEglSurface;

    public RenderToSurface(EglManager eglManager) {
        this(eglManager, true);
    }

    /**
     * shareContext false: the surface is drawn on its own, outside the engine's current frame.
     */
    public RenderToSurface(EglManager eglManager, boolean shareContext) {
        mEglManager = eglManager;
        mShareContext = shareContext;
    }

    public void setDrawer(Drawer drawer) {
        mDrawer = drawer;
    }

    public void setScreenSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * A new target surface (null: none); the EGL surface of the previous one is released.
     */
    public void setSurface(Surface surface) {
        if (mEglSurface != null) {
            mEglManager.releaseEGLSurface(mEglSurface);
            mEglSurface = null;
        }
        if (surface != null) {
            mEglSurface = mEglManager.makeEGLSurface(surface);
        }
    }

    /**
     * Draws one frame into the surface and shows it; false without surface or drawer.
     */
    public boolean draw() {
        if (mEglSurface == null || mDrawer == null) {
            return false;
        }
        if (!mShareContext) {
            mEglManager.makeEGLContext();
        }
        try {
            mEglManager.makeCurrentSurface(mEglSurface);
            boolean drawn = mDrawer.draw(mWidth, mHeight);
            if (drawn) {
                mEglManager.swapSurfaceBuffers(mEglSurface);
            }
            return drawn;
        } finally {
            if (!mShareContext) {
                mEglManager.releaseEGLContext();
            }
        }
    }
}
