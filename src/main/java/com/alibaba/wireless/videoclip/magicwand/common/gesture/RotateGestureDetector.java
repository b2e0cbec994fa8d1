/*
 * Tracks the angle of the line from the first pointer to the second and, while a rotation is in
 * progress, reports the degrees turned since the last accepted move. A second finger going down
 * starts a gesture if onRotateBegin returns true. Each move computes a wrapped delta and calls
 * onRotate. A pointer up, final up or cancel ends the gesture through onRotateEnd, once. The
 * context argument is not used.
 */
package com.alibaba.wireless.videoclip.magicwand.common.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects a two-finger rotation and reports, on each move, the angle turned since the last one.
 */
public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);

        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    private final OnRotateGestureListener mListener;
    private boolean mInProgress;
    private float mPrevAngle;
    private float mDelta;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        mListener = listener;
    }

    /**
     * @return degrees turned since the previous onRotate, counter-clockwise positive
     */
    public float getRotationDegreesDelta() {
        return mDelta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the finger that brings the count to exactly two starts a gesture; a third
                // finger going down changes nothing.
                if (event.getPointerCount() == 2) {
                    mPrevAngle = angle(event);
                    mDelta = 0;
                    mInProgress = mListener.onRotateBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mInProgress && event.getPointerCount() >= 2) {
                    float angle = angle(event);
                    // The delta is wrapped into -180..180 so crossing the ±180 line reads as a
                    // small turn: going from 170 to -170 gives -340, and adding 360 makes it 20.
                    mDelta = angle - mPrevAngle;
                    if (mDelta > 180) {
                        mDelta -= 360;
                    } else if (mDelta < -180) {
                        mDelta += 360;
                    }
                    // When onRotate returns false the previous angle is kept, so the next delta is
                    // measured from the last accepted angle and keeps growing.
                    if (mListener.onRotate(this)) {
                        mPrevAngle = angle;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // Lifting any finger ends the gesture, even with three down. A new gesture needs a
            // later pointer down that brings the count to two.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInProgress) {
                    mInProgress = false;
                    mListener.onRotateEnd(this);
                }
                break;
            default:
                break;
        }
        // Every event is reported as handled, whether or not it changed the state.
        return true;
    }

    private static float angle(MotionEvent event) {
        // Screen y grows downwards, so it is negated to count counter-clockwise as positive.
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        // atan2 yields -180..180 degrees, where 0 means the second pointer lies straight to the
        // right of the first.
        return (float) Math.toDegrees(Math.atan2(-dy, dx));
    }
}
