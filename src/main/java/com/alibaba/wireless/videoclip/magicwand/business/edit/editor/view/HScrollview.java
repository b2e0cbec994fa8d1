/*
 * Reports the horizontal scroll offset of a sideways scroller, and turns two-finger pinches into a
 * running scale factor, both through one optional callback. Touch events with more than one
 * pointer go only to the scale detector. Single-finger events scroll as usual, and each scroll
 * change passes its new left offset to the callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.editor.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

/**
 * A sideways scroller of the editor's track that reports its scroll offset, and a two-finger
 * pinch as a scale factor.
 */
public class HScrollview extends HorizontalScrollView {

    public interface OnViewCallback {
        void onScrollChange(int scroll);

        void onScaleChange(float scale);
    }

    private OnViewCallback mOnViewCallback;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Running product of every pinch step's factor since construction, never reset. Two pinches of
     * 2x and then 0.5x report 2 and then 1.
     */
    private float mScale = 1f;

    public HScrollview(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScale *= detector.getScaleFactor();
                if (mOnViewCallback != null) {
                    mOnViewCallback.onScaleChange(mScale);
                }
                return true;
            }
        });
    }

    public void setOnViewCallback(OnViewCallback onViewCallback) {
        mOnViewCallback = onViewCallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With two or more fingers the scroller's own touch handling is skipped, so a pinch does
        // not also scroll the content.
        if (ev.getPointerCount() > 1) {
            return mScaleDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnViewCallback != null) {
            // Only the horizontal offset l is passed on; the vertical offset is ignored.
            mOnViewCallback.onScrollChange(l);
        }
    }
}
