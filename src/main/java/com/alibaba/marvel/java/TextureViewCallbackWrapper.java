/*
 * Bridges TextureView surface events to native code. When a texture becomes available, it wraps
 * the texture in a Surface and has CPortCallback make a native surface id for it. It then reports
 * creation and then size to the native provider id that was given at construction. Later size
 * changes go to that same surface id, and a size change that comes before availability is handled
 * as availability. Destruction is reported to native code, and the method returns false.
 */
package com.alibaba.marvel.java;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Keep;

import com.alibaba.marvel.impl.CPortCallback;
import com.alibaba.wireless.depdog.Dog;

@Keep
public class TextureViewCallbackWrapper implements TextureView.SurfaceTextureListener {

    @Keep
    private long nativeSurfaceId;
    @Keep
    private long nativeProviderId;
    private android.view.Surface surfaceWrapper;
    /**
     * Tells a size change whether a native surface already exists; a size change before
     * availability creates one instead.
     */
    private boolean isInit = false;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public TextureViewCallbackWrapper(long nativeId) {
        this.nativeProviderId = nativeId;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.isInit = true;
        surfaceWrapper = new Surface(surface);
        // The native surface id has to exist before the created and size calls, because both of
        // them pass it.
        nativeSurfaceId = CPortCallback.createNativeSurface(surfaceWrapper);
        CPortCallback.onSurfaceCreated(nativeProviderId,nativeSurfaceId);
        CPortCallback.onSurfaceSizeChanged(nativeProviderId,nativeSurfaceId,width,height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (isInit) {
            CPortCallback.onSurfaceSizeChanged(nativeProviderId,nativeSurfaceId,width,height);
        } else {
            onSurfaceTextureAvailable(surface,width,height);
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        CPortCallback.onSurfaceDestroy(nativeProviderId,nativeSurfaceId);
        // Returning false tells the platform caller that it must release the SurfaceTexture
        // itself; SurfaceTextureContainer.release does this right after the callback.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        //do nothing
    }
}
