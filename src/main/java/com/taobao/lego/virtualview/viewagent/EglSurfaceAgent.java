package com.taobao.lego.virtualview.viewagent;

import android.opengl.EGLSurface;

/**
 * An agent whose surface the owner creates and hands in (the push engine's EGL surface).
 */
public class EglSurfaceAgent extends SurfaceAgent {

    public EglSurfaceAgent(String name, SurfaceAgentMananger manager) {
        super(name, manager);
    }

    public void onEglSurfaceAvailable(EGLSurface surface, int width, int height) {
        surfaceCreated(surface, width, height);
    }

    public void onEglSurfaceSizeChanged(EGLSurface surface, int width, int height) {
        surfaceCreated(surface, width, height);
    }

    public void onSurfaceDestroyed() {
        surfaceDestroyed();
    }
}
