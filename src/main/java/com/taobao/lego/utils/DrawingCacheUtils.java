/*
 * Captures a rendered IRView as a Bitmap by sending a surface agent's output into an ImageReader.
 * getDrawingCache sizes a reader to the view, attaches it as the "drawingCache" agent and reports
 * the surface as available. When the manager reports the bind, onAgentBindSuccess adds an
 * IRTextureView built from the view's texture to the decor view. The first image that arrives on
 * the background handler thread becomes a Bitmap for the observer, and then the view, agent and
 * reader are torn down, so each getDrawingCache call yields one capture.
 */
package com.taobao.lego.utils;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.FrameLayout;

import com.taobao.lego.virtualview.system.IRDecorView;
import com.taobao.lego.virtualview.view.IRTextureView;
import com.taobao.lego.virtualview.view.IRView;
import com.taobao.lego.virtualview.viewagent.IAgentObserver;
import com.taobao.lego.virtualview.viewagent.SurfaceAgentMananger;

import java.nio.ByteBuffer;

public class DrawingCacheUtils implements ImageReader.OnImageAvailableListener
        , IAgentObserver {

    private ImageReader mImageReader;

    private SurfaceAgentMananger mAgentManager;

    private IRTextureView mDrawingCacheView;

    private IRDecorView mDecorView;

    private IRView mCacheView;

    /**
     * Looper thread that delivers onImageAvailable, so pixel copying stays off the caller's
     * thread.
     */
    private HandlerThread thread;
    private Handler handler;

    public DrawingCacheUtils(IRDecorView mDecorView, SurfaceAgentMananger mAgentManager) {
        this.mAgentManager = mAgentManager;
        // Registration is what makes onAgentBindSuccess fire once the "drawingCache" agent is
        // bound.
        mAgentManager.addAgentObserver(this);
        this.mDecorView = mDecorView;
        thread = new HandlerThread("DrawingCacheIO");
        thread.start();
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // handler is never built on a null looper.
        Looper mLooper = thread.getLooper();
        handler = new Handler(mLooper);
    }

    /**
     * Must run before the agent binds, because onAgentBindSuccess reads mCacheView to size and
     * texture the capture view.
     */
    public void getDrawingCache(IRView cacheView) {
        this.mCacheView = cacheView;
        // RGBA_8888 stores bytes in the same order that copyPixelsFromBuffer expects for an
        // ARGB_8888 bitmap; up to 20 images may be held.
        mImageReader = ImageReader.newInstance(cacheView.getWidth(),
                cacheView.getHeight(), PixelFormat.RGBA_8888, 20);
        mImageReader.setOnImageAvailableListener(this, handler);

        // The returned agent is told at once that the reader's surface exists with the view's
        // size, which lets rendering into it begin.
        mAgentManager.attachSurfaceAgent("drawingCache",
                mImageReader.getSurface())
                .onSurfaceAvailable(mImageReader.getSurface(), cacheView.getWidth(), cacheView.getHeight());

    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = null;
        try {
            image = reader.acquireNextImage();
            if (image == null) {
                return;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();

            // Rows can be wider than the image; e.g. width 100, pixelStride 4, rowStride 416 gives
            // padding 16 bytes, so the bitmap is 104 pixels wide, and it is cropped back to 100
            // below.
            int rowPadding = rowStride - pixelStride * width;

            // create bitmap
            Bitmap bmp = Bitmap.createBitmap(width + rowPadding / pixelStride,
                    height, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(buffer);
            bmp = Bitmap.createBitmap(bmp, 0, 0, width, height);
            if (drawCacheObserver != null) {
                drawCacheObserver.onDrawCacheSuccess(bmp);
            }

            buffer.clear();

            // Closing the image returns its buffer to the reader.
            image.close();
        } catch (UnsupportedOperationException e) {
            // 不支持的格式
            if (image != null) {
                image.close();
            }
            // An unsupported image still ends the capture: the observer receives null.
            if (drawCacheObserver != null) {
                drawCacheObserver.onDrawCacheSuccess(null);
            }
        }
        // Teardown runs after both the success and the unsupported-format paths; the reader is
        // closed and nulled, so the next capture needs a new getDrawingCache call.
        mDecorView.removeView(mDrawingCacheView);
        mAgentManager.detachSurfaceAgent("drawingCache");
        mImageReader.setOnImageAvailableListener(null, handler);
        mImageReader.close();
        mImageReader = null;
    }

    @Override
    public void onAgentBindSuccess(SurfaceAgentMananger.SurfaceAgentInfo info) {
        // Only the capture agent's bind is handled; binds for other agents are ignored.
        if (info.getAgentName().equals("drawingCache")) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mCacheView.getWidth(),
                    mCacheView.getHeight());
            mDrawingCacheView = new IRTextureView(mCacheView.obtainDraingTexture());
            mDecorView.addView(mDrawingCacheView, params, info);
        }
    }

    @Override
    public void onAgentRemoved(SurfaceAgentMananger.SurfaceAgentInfo info) {

    }

    /**
     * Optional; when it is null, captures are dropped silently, and when set it is called on the
     * handler thread.
     */
    private IDrawCacheObserver drawCacheObserver;

    public void setDrawCacheObserver(IDrawCacheObserver observer) {
        drawCacheObserver = observer;
    }

    public interface IDrawCacheObserver {
        void onDrawCacheSuccess(Bitmap bmp);
    }
}
