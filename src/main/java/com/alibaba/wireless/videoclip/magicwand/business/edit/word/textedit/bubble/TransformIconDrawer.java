/*
 * Runs rotate-and-scale gestures from the icon on the content rect's bottom-right corner. On
 * ACTION_DOWN it resets tracking and asks the base class whether the touch grabbed the icon. While
 * the icon is held, each move turns the distance and angle to the rect centre into relative scale
 * and rotation steps for the callback. UP or CANCEL ends the gesture; a pointer-up only stops
 * updates.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.alibaba.wireless.depdog.Dog;

class TransformIconDrawer extends BaseIconDrawer {

    private float mDownX;
    private float mDownY;

    private float mLastX;
    private float mLastY;

    private ITransformDrawerCallBack mCallBack;
    private boolean mStop = false;
    private boolean mIntercept = false;

    private float mLastScale;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TransformIconDrawer(Drawable drawable, BubbleBean bubbleBean, RectF rectF, Object callBack) {
        super(drawable, bubbleBean, rectF, callBack);
        // Only a callback implementing ITransformDrawerCallBack is kept; BubbleDrawer passes
        // itself, which qualifies.
        if (callBack instanceof ITransformDrawerCallBack) {
            mCallBack = (ITransformDrawerCallBack) callBack;
        }
    }

    @Override
    public void handleDraw(Canvas canvas) {
        int left = (int) (mContentRectF.right - BubbleDrawer.DRAWABLE_SIZE / 2);
        int top = (int) (mContentRectF.bottom - BubbleDrawer.DRAWABLE_SIZE / 2);
        mIconDrawable.setBounds(left, top, left + BubbleDrawer.DRAWABLE_SIZE, top + BubbleDrawer.DRAWABLE_SIZE);
        mIconDrawable.draw(canvas);
    }

    private void resetParam(MotionEvent event) {
        mDownX = mLastX = event.getX();
        mDownY = mLastY = event.getY();
        // The scale restarts at 1, so the first move reports its full ratio to the down point.
        mLastScale = 1;
        mStop = false;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetParam(event);
                mIntercept = isHandleTouch(getDstCenterPoint(), event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIntercept && !mStop) {
                    update(event.getX(), event.getY());
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mStop = true;
                mIntercept = false;
                break;
            // Stops updates but keeps mIntercept, so the rest of the gesture still returns true
            // and goes no further.
            case MotionEvent.ACTION_POINTER_UP:
                mStop = true;
                break;


            default:
                break;
        }

        return mIntercept;
    }

    private void update(float x, float y) {
        // Both lengths are measured from the content rect centre, and the scale is current over down.
        double length = PointF.length(x - mContentRectF.centerX(), y - mContentRectF.centerY());
        double downLen = PointF.length(mDownX - mContentRectF.centerX(), mDownY - mContentRectF.centerY());
        // Ratio of the current distance to the down distance from the centre: 100 at down and 120
        // now give 1.2.
        float scaleFactor = (float) (length / downLen);

        // atan2 gives angles in (-180, 180]. Crossing the left axis from 179 to -179 yields -358,
        // which BubbleDrawer's % 360 turns into the same pose as a 2-degree turn.
        double angle = Math.toDegrees(Math.atan2(y - mContentRectF.centerY(), x - mContentRectF.centerX()));
        double lastAngle = Math.toDegrees(Math.atan2(mLastY - mContentRectF.centerY(), mLastX - mContentRectF.centerX()));

        /**
         * 每一次的缩放都是基于上次缩放倍数之后进行的操作
         */
        mCallBack.doScale(scaleFactor - mLastScale + 1);
        mCallBack.doRotate((float) (angle - lastAngle));

        // The next step is measured against this ratio: from 1.2, a move to distance 150 gives 1.5
        // and passes 1.5 - 1.2 + 1 = 1.3.
        mLastScale = scaleFactor;
        mLastX = x;
        mLastY = y;
    }
}
