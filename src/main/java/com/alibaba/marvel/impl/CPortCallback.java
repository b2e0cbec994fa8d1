package com.alibaba.marvel.impl;

import android.view.Surface;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

/**
 * Surface callbacks implemented in native code.
 */
@Keep
public class CPortCallback {
    /**
     * Arguments are native handles carried as long values; this class only forwards them to native
     * code.
     */
    public static native void onFrameAvailable(long nativeRender);

    public static native void onSurfaceCreated(long nativePort, long nativeRR);

    public static native void onSurfaceDestroy(long nativePort, long nativeRR);

    public static native void onSurfaceUpdate(long nativePort, long nativeRR);

    public static native void onSurfaceSizeChanged(long nativePort, long nativeRR, int width, int height);

    /**
     * @param windows surface to wrap
     * @return handle of the native surface created from the given surface
     */
    public static native long createNativeSurface(Surface windows);

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
