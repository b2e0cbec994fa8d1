package com.taobao.lego.virtualview.viewagent;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * An agent drawing to a TextureView: it gets its surface when the view's surface texture is
 * available and loses it when that is destroyed.
 */
public class OutSurfaceAgent extends SurfaceAgent implements TextureView.SurfaceTextureListener {

    public OutSurfaceAgent(String name, SurfaceAgentMananger manager, TextureView view) {
        super(name, manager);
        view.setSurfaceTextureListener(this);
        if (view.isAvailable()) {
            onSurfaceTextureAvailable(view.getSurfaceTexture(), view.getWidth(), view.getHeight());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceCreated(newSurfaceHandle(), width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (mSurface != null) {
            surfaceCreated(mSurface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceDestroyed();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    void release() {
        surfaceDestroyed();
    }
}
