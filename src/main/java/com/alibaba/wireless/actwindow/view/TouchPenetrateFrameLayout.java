/*
 * Decides on each ACTION_DOWN whether this frame layout intercepts the touch. It renders itself
 * into an alpha-only bitmap and reads the alpha of the touched pixel. onSizeChanged allocates that
 * bitmap and its canvas at the view's size. onInterceptTouchEvent clears and redraws the bitmap on
 * every down event, then compares the pixel's alpha, scaled to 0..1, with the penetrate threshold.
 * Other actions fall through to FrameLayout.
 */
package com.alibaba.wireless.actwindow.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchPenetrateFrameLayout extends FrameLayout {

    private static final String TAG = "TouchPenetrateFrameLayout";
    /**
     * Threshold on a 0..1 alpha scale; a touched pixel whose alpha is below it makes the layout
     * intercept the down event.
     */
    private float mPenetrateAlpha = 0.01f;
    private Bitmap mDrawingBitmapCache;
    private Canvas mCanvas;

    public TouchPenetrateFrameLayout(Context context) {
        super(context);
    }

    public TouchPenetrateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchPenetrateFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchPenetrateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void setPenetrateAlpha(float penetrateAlpha) {
        mPenetrateAlpha = penetrateAlpha;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // ALPHA_8 keeps one byte of alpha per pixel, which is all the hit test reads; a new
            // bitmap replaces the old one on each size change with both sides positive.
            mDrawingBitmapCache = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
            mCanvas = new Canvas(mDrawingBitmapCache);
        }
    }

    public final float getPenetrateAlpha() {
        return mPenetrateAlpha;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final boolean intercept;
            // Clearing first matters because draw() composites onto what is already there, so
            // pixels from an earlier down event would otherwise keep their alpha.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            draw(mCanvas);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            float canvasAlpha;
            // A touch off the bitmap's area, or a missing bitmap, counts as intercept.
            if (x < 0 || y < 0 || mDrawingBitmapCache == null || x > mDrawingBitmapCache.getWidth() || y > mDrawingBitmapCache.getHeight()) {
                intercept = true;
            } else {
                int touchPixel = mDrawingBitmapCache.getPixel(x, y);
                // Example: alpha 2 gives 2/255 ≈ 0.0078, below the default 0.01, so the layout
                // intercepts; alpha 3 gives ≈ 0.0118, so the event goes on to the children.
                canvasAlpha = Float.valueOf(Color.alpha(touchPixel)) / 255;
                if (canvasAlpha < mPenetrateAlpha) {
                    intercept = true;
                } else {
                    intercept = false;
                }
            }
            Log.d(getClass().getSimpleName(), String.format("intercept = " + intercept));
            return intercept;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
