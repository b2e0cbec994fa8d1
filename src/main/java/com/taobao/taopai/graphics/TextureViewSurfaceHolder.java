/*
 * Adapts a TextureView to the SurfaceHolder interface. As the view's surface texture listener, it
 * wraps each arriving SurfaceTexture in a new Surface, keeps the frame size, and relays the
 * created, changed and destroyed events to the registered callbacks. A positive size from
 * setFixedSize overrides the view's size for both the buffer and the frame until setSizeFromLayout
 * clears it. Canvas locking goes through the current Surface, so it only works between the
 * available and destroyed events.
 */
package com.taobao.taopai.graphics;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.ArrayList;

/**
 * A texture view's surface seen as a surface holder, so players that draw on a surface holder
 * can draw on a texture view. The buffer keeps the fixed size once one is set.
 */
public class TextureViewSurfaceHolder implements SurfaceHolder, TextureView.SurfaceTextureListener {

    /**
     * Dispatch loops walk a copy of this list, so a callback may add or remove callbacks while it
     * is being notified.
     */
    private final ArrayList<Callback> callbacks = new ArrayList<>();

    /**
     * getSurfaceFrame returns this same Rect, so callers see later size updates in place.
     */
    private final Rect frame = new Rect();

    private SurfaceTexture texture;

    private Surface surface;

    /**
     * Holds zero to mean the size follows the view's layout; it becomes positive only through
     * setFixedSize.
     */
    private int fixedWidth;

    private int fixedHeight;

    public TextureViewSurfaceHolder(TextureView view) {
        view.setSurfaceTextureListener(this);
        // The listener does not fire for a texture that already exists, so the constructor
        // delivers it itself. Callbacks added afterwards are not told of that creation.
        if (view.isAvailable()) {
            onSurfaceTextureAvailable(view.getSurfaceTexture(), view.getWidth(), view.getHeight());
        }
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        // The size is stored even with no texture and applied when one arrives. For example, after
        // setFixedSize(1280, 720), a texture arriving at 1080x1920 first sets the frame to
        // 1080x1920 and is then resized to 1280x720, which is what the callbacks receive.
        if (texture != null && width > 0 && height > 0) {
            texture.setDefaultBufferSize(width, height);
            frame.set(0, 0, width, height);
        }
    }

    @Override
    public void setSizeFromLayout() {
        // The current buffer and frame keep their size; only the next texture size change takes
        // the view's size again.
        fixedWidth = 0;
        fixedHeight = 0;
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public Canvas lockCanvas() {
        // Returns null while no surface exists, that is, before the texture is available or after
        // it is destroyed.
        return surface == null ? null : surface.lockCanvas(null);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return surface == null ? null : surface.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        // Must follow a successful lockCanvas on the same, still-live surface.
        surface.unlockCanvasAndPost(canvas);
    }

    @Override
    public Rect getSurfaceFrame() {
        return frame;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        texture = surfaceTexture;
        surface = new Surface(surfaceTexture);
        frame.set(0, 0, width, height);
        // Re-applies any fixed size stored before the texture existed, overriding the view size
        // just put into the frame.
        setFixedSize(fixedWidth, fixedHeight);
        // The format argument is always passed as 0, because setFormat stores nothing.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.surfaceCreated(this);
            callback.surfaceChanged(this, 0, frame.width(), frame.height());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // With a fixed size in force, the frame keeps that size and callbacks are told it again
        // rather than the view's new size.
        if (fixedWidth <= 0 || fixedHeight <= 0) {
            frame.set(0, 0, width, height);
        }
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.surfaceChanged(this, 0, frame.width(), frame.height());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.surfaceDestroyed(this);
        }
        // Callbacks are told first, while the surface is still valid. Returning true lets the
        // TextureView release the SurfaceTexture itself.
        surface.release();
        surface = null;
        texture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
