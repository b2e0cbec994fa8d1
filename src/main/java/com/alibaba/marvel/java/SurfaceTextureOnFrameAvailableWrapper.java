/*
 * Passes each frame-available signal from a SurfaceTexture to native code through CPortCallback,
 * keyed by a native id. An id of 0 drops the signal, so setNativeId(0) stops the forwarding
 * without removing the listener.
 */
package com.alibaba.marvel.java;

import android.graphics.SurfaceTexture;

import androidx.annotation.Keep;

import com.alibaba.marvel.impl.CPortCallback;
import com.alibaba.wireless.depdog.Dog;

@Keep
public class SurfaceTextureOnFrameAvailableWrapper implements SurfaceTexture.OnFrameAvailableListener {
    @Keep
    private long nativeId;
    private final static String TAG = "mock_texture_callback";
    private final static boolean ENABLE_LOG = false;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public SurfaceTextureOnFrameAvailableWrapper(long id) {
        this.nativeId = id;
    }

    public void setNativeId(long id) {
        this.nativeId = id;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (nativeId!= 0) {
            CPortCallback.onFrameAvailable(nativeId);
        }
    }
}
