package com.taobao.lego.virtualview.viewagent;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.view.Surface;
import android.view.TextureView;

/**
 * An agent drawing to an outside window: a TextureView (it gets its surface when the view's surface
 * texture is available and loses it when that is destroyed) or a Surface the owner makes available
 * with its size. Each shown frame is posted to the window.
 */
public class OutSurfaceAgent extends SurfaceAgent implements TextureView.SurfaceTextureListener {

    // The Surface this agent made from the TextureView's surface texture; a Surface handed in by
    // the owner stays the owner's.
    private Surface mTextureWindow;

    public OutSurfaceAgent(String name, SurfaceAgentMananger manager, TextureView view) {
        super(name, manager);
        view.setSurfaceTextureListener(this);
        if (view.isAvailable()) {
            onSurfaceTextureAvailable(view.getSurfaceTexture(), view.getWidth(), view.getHeight());
        }
    }

    public OutSurfaceAgent(String name, SurfaceAgentMananger manager) {
        super(name, manager);
    }

    /**
     * The window is there, with its size in pixels.
     */
    public void onSurfaceAvailable(Surface window, int width, int height) {
        surfaceCreated(newWindowHandle(window), width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mTextureWindow = new Surface(surface);
        onSurfaceAvailable(mTextureWindow, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (mSurface != null) {
            surfaceCreated(mSurface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    void release() {
        EGLSurface handle = mSurface;
        surfaceDestroyed();
        releaseWindowHandle(handle);
        if (mTextureWindow != null) {
            mTextureWindow.release();
            mTextureWindow = null;
        }
    }
}
