package com.taobao.lego.base.context;

import com.taobao.lego.base.IRSize;

/**
 * Follows the render context: environment ready, surface bound (with its size), surface unbound,
 * environment destroyed.
 */
public interface IEglStateObserver {
    void onEglSurfaceBind(IRSize<Integer> surfaceSize);

    void onEglEnvReady(IREGLContext context);

    void onEglSurfaceUnBind(IREGLContext context);

    void onEglEnvDestroy(IREGLContext context);
}
