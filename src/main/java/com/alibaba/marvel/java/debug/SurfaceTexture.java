/*
 * Wraps an android.graphics.SurfaceTexture and passes each public call straight to it. Each
 * constructor and method has the same minimum API level as the platform call it forwards to.
 * getInner returns the wrapped object, for APIs that need the platform type, such as Surface or
 * TextureView listeners.
 */
package com.alibaba.marvel.java.debug;

import android.os.Build;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class SurfaceTexture {

    /**
     * This is set only in the constructors and is never replaced, so getInner always returns the
     * same object.
     */
    android.graphics.SurfaceTexture inner;
    private static final boolean ENABLE_LOG = false;
    private static final String MOCK_SurfaceTexture_TAG = "mock_texture";

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    /**
     * Reads a fixed depth of the current thread's stack trace; which method sits at index 3
     * depends on how many frames the runtime puts above the caller.
     */
    private String getMethodName(){
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String functionName=ste[3].getMethodName();
        return functionName;
    }

    public SurfaceTexture(int texName) {
        inner = new android.graphics.SurfaceTexture(texName);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public SurfaceTexture(int texName, boolean singleBufferMode) {
        inner = new android.graphics.SurfaceTexture(texName, singleBufferMode);
    }

    /**
     * The platform creates this texture detached from any GL context, so attachToGLContext must be
     * called before updateTexImage.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public SurfaceTexture(boolean singleBufferMode) {
        inner = new android.graphics.SurfaceTexture(singleBufferMode);
    }


    public void setOnFrameAvailableListener(@Nullable android.graphics.SurfaceTexture.OnFrameAvailableListener listener) {
        inner.setOnFrameAvailableListener(listener);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setOnFrameAvailableListener(@Nullable android.graphics.SurfaceTexture.OnFrameAvailableListener listener,
                                             @Nullable Handler handler) {
        inner.setOnFrameAvailableListener(listener, handler);
    }

    public void setDefaultBufferSize(int width, int height) {
        inner.setDefaultBufferSize(width, height);
    }

    public void updateTexImage() {
        inner.updateTexImage();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void releaseTexImage() {
        inner.releaseTexImage();
    }

    /**
     * Detaching and attaching move the texture between GL contexts; attachToGLContext takes the
     * texture name it should bind in the new context.
     */
    public void detachFromGLContext() {
        inner.detachFromGLContext();
    }

    public void attachToGLContext(int texName) {
        inner.attachToGLContext(texName);
    }

    /**
     * The platform writes a 4x4 matrix here, so the array must hold at least 16 floats.
     */
    public void getTransformMatrix(float[] texMatrix) {
        inner.getTransformMatrix(texMatrix);
    }

    public long getTimestamp() {
        return inner.getTimestamp();
    }

    /**
     * After this, the wrapped texture can no longer be used; isReleased reports this on API 26 and
     * up.
     */
    public void release() {
        inner.release();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isReleased() {
        return inner.isReleased();
    }

    public android.graphics.SurfaceTexture getInner() {
        return inner;
    }
}
