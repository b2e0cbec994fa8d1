/*
 * An image view that feeds every touch to a GestureDetector and reports each confirmed single tap,
 * with its coordinates, to an optional listener.
 */
package com.taobao.taopai.business.image.preview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the preview pages: shows one image and reports single taps on it. */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher.OnViewTapListener mOnViewTapListener;

    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here makes the detector claim ACTION_DOWN, so onTouchEvent
                // returns true and the view receives the rest of the gesture, which lets a single
                // tap be confirmed.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Without a listener the tap is left unhandled and false is returned.
                if (mOnViewTapListener != null) {
                    mOnViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector consumes an event, the view's own handling is skipped; otherwise the
        // event falls through to it.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
