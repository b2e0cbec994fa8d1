/*
 * Static EGL14 helpers that set up and bind OpenGL ES 2 rendering. eglSetup initialises the
 * default display, picks an 8-bit RGB, ES2, recordable config and creates an ES2 context that
 * shares with whatever context is current on the calling thread. The two surface helpers create
 * pbuffer or window surfaces from that display and config. makeCurrent binds a surface and context
 * under one process-wide lock and can recreate a lost context once. Failures go through
 * GLCommonUtils.checkEglError and are returned as null or false rather than thrown.
 */
package com.taobao.lego.utils;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public class EGLUtils {

    /**
     * One static lock serialises every eglMakeCurrent made through this class, across all threads.
     */
    private static final ReentrantLock mSurfaceLock = new ReentrantLock();

    /**
     * Mutable holder that eglSetup returns so callers can pass display, config and context on to
     * the surface and makeCurrent helpers.
     */
    public static class EGLObject {
        public EGLContext context;
        public EGLConfig config;
        public EGLDisplay display;

        public EGLObject(EGLContext context, EGLConfig config, EGLDisplay eglDisplay) {
            this.context = context;
            this.config = config;
            this.display = eglDisplay;
        }
    }

    /**
     * 获取egl相关的Object
     */
    public static EGLObject eglSetup() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            GLCommonUtils.checkEglError("eglGetdisplay faild:");
            return null;
        }
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1].
        int version[] = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            GLCommonUtils.checkEglError("eglInitialize failed:");
            return null;
        }

        // No alpha size is requested; EGL_RECORDABLE_ANDROID asks for a config whose surfaces can
        // feed a video encoder's input surface.
        int configAttr[] = {
                EGL14.EGL_RED_SIZE, 8, //
                EGL14.EGL_GREEN_SIZE, 8, //
                EGL14.EGL_BLUE_SIZE, 8, //
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, //
                EGLExt.EGL_RECORDABLE_ANDROID, 1, //
                EGL14.EGL_NONE
        };

        EGLConfig configs[] = new EGLConfig[1];
        int configNum[] = new int[1];

        if (!EGL14.eglChooseConfig(display, configAttr, 0, configs, 0, configs.length, configNum, 0)) {
            GLCommonUtils.checkEglError("eglChooseConfig failed:");
            return null;
        }

        // At most one config is requested, and the first match is used.
        EGLConfig config = configs[0];

        int contextAttr[] = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, //
                EGL14.EGL_NONE
        };

        // Passing the thread's current context as the share context makes textures and buffers
        // shared with it; if none is current, EGL_NO_CONTEXT is returned and no sharing occurs.
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.eglGetCurrentContext(),
                contextAttr, 0);

        if (context == EGL14.EGL_NO_CONTEXT) {
            GLCommonUtils.checkEglError("eglCreateContext failed:");
            return null;
        }
        return new EGLObject(context, config, display);
    }

    /**
     * 创建离屏Surface
     *
     * @param display egl对象
     * @param config egl对象
     */
    public static EGLSurface createOffscreenSurface(EGLDisplay display, EGLConfig config,
            int width, int height) {
        int[] surfaceAttribs = {
                EGL14.EGL_WIDTH, width, //
                EGL14.EGL_HEIGHT, height, //
                EGL14.EGL_NONE
        };
        // A pbuffer is an off-screen surface of the given pixel size, e.g. 720x1280, and needs no
        // window.
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0);
        if (surface == EGL14.EGL_NO_SURFACE) {
            GLCommonUtils.checkEglError("eglCreateWindowSurface");
            surface = null;
        }
        return surface;
    }

    /**
     * 创建eglSurface与窗体绑定
     */
    public static android.opengl.EGLSurface createEGLSurface(EGLDisplay display, EGLConfig config,
            Object window) {
        EGLSurface surface = null;
        int[] surfaceAttribs = {
                EGL14.EGL_NONE
        };
        // window must be a type that EGL14 accepts, such as a Surface or SurfaceTexture; EGL14
        // throws IllegalArgumentException for other objects.
        surface = EGL14.eglCreateWindowSurface(display, config, window, surfaceAttribs, 0);
        if (surface == EGL14.EGL_NO_SURFACE) {
            GLCommonUtils.checkEglError("eglCreateWindowSurface");
            surface = null;
        }
        return surface;
    }

    /**
     * 把eglSurface和EGLContext与当前的线程绑定
     *
     * @param tryAgain  上下文丢失时是否重试
     */
    public static boolean makeCurrent(EGLSurface surface, EGLConfig config, EGLDisplay display,
            EGLContext context, boolean tryAgain) {
        // A null surface returns false without taking the lock or touching EGL.
        if (surface == null) {
            return false;
        }
        mSurfaceLock.lock();
        try {
            if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                return true;
            }
            // 上下文丢失，内部会再试一次
            final int error = tryAgain ? EGL14.eglGetError() : EGL14.EGL_SUCCESS;
            // Only EGL_CONTEXT_LOST triggers recovery; the recursive call passes false, so there
            // is at most one retry, and the reentrant lock lets it lock again on the same thread.
            if (tryAgain && (error == EGL14.EGL_CONTEXT_LOST)) {
                final int[] contextAttribs = {
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, //
                        EGL14.EGL_NONE
                };
                // The recreated context is used only for this binding; the caller receives just
                // the boolean and still holds its old context reference.
                context = EGL14.eglCreateContext(display, config,
                        EGL14.eglGetCurrentContext(), contextAttribs, 0);
                if (context == EGL14.EGL_NO_CONTEXT) {
                    GLCommonUtils.checkEglError("eglCreateContext failed:");
                    return false;
                } else {
                    return makeCurrent(surface, config, display, context, false);
                }
            } else if (tryAgain) {
                Log.e("EGLUtils", "eglMakeCurrent failed: 0x" + Integer.toHexString(error));
            } else {
                GLCommonUtils.checkEglError("eglMakeCurrent failed:");
            }
        } finally {
            mSurfaceLock.unlock();
        }

        return false;
    }
}
