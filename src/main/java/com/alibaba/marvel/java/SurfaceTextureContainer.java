/*
 * Keeps a SurfaceTexture that is not inside any view and drives a
 * TextureView.SurfaceTextureListener on it as a TextureView would. The listener gets
 * onSurfaceTextureAvailable once a listener is set and both width and height are non-zero. After
 * that, each setSize call reports onSurfaceTextureSizeChanged instead. Setting a
 * TextureViewCallbackWrapper tries to attach at once, while any other listener waits for the next
 * setSize. release reports onSurfaceTextureDestroyed before it frees the texture and drops it.
 */
package com.alibaba.marvel.java;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class SurfaceTextureContainer {
    private int mWidth;
    private int mHeight;
    @Nullable
    private SurfaceTexture mSurface;
    private TextureView.SurfaceTextureListener mListener;
    /**
     * Only onAttach sets this and nothing clears it, so after the first availability callback
     * every setSize is reported as a size change.
     */
    private boolean isAttach = false;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public SurfaceTextureContainer(@NonNull SurfaceTexture texture) {
        mSurface = texture;
    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        this.mListener = listener;
        if (mListener instanceof TextureViewCallbackWrapper) {
            onAttach();
        }
    }

    public void setSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        // The buffer size is applied before the listener hears of it, so a listener that reads the
        // texture in its callback already sees the new size.
        if (mSurface != null) {
            mSurface.setDefaultBufferSize(width, height);
        }
        if (mListener != null) {
            if (isAttach) {
                mListener.onSurfaceTextureSizeChanged(mSurface, mWidth, mHeight);
            } else {
                onAttach();
            }
        }

    }

    private void onAttach() {
        // A zero dimension means no size yet: setSize(0, 720) stores the values but sends no
        // callback and leaves isAttach false.
        if (mListener != null && 0 != mWidth && 0 != mHeight) {
            this.isAttach = true;
            mListener.onSurfaceTextureAvailable(mSurface, mWidth, mHeight);
        }
    }

    public void release() {
        // The texture is nulled after release, so a second release call does nothing and sends no
        // second destroyed callback.
        if (mSurface != null) {
            if (mListener != null) {
                mListener.onSurfaceTextureDestroyed(mSurface);
            }
            mSurface.release();
            mSurface = null;
        }
    }
}
