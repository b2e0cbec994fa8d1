/*
 * Sits over an activity's content and hands each touch event to a GestureLongPress first. Events
 * it does not consume are forwarded to the overlay's sibling views so the screen below keeps
 * working. Its measured size is copied from the parent's first child. When the long press fires,
 * it starts feedback through the callback, naming the GestureDetector as the source.
 */
package com.alibaba.wireless.voiceofusers.trigger.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.voiceofusers.trigger.ITriggerCallback;

public class GestureFrameLayout extends FrameLayout implements GestureLongPress.Callback {

    private ViewGroup parentView;
    private ITriggerCallback mCallback;
    private GestureDetector mDetector;
    private GestureLongPress mLongPressDetector;

    public GestureFrameLayout(Context context, ITriggerCallback callback, GestureDetector detector) {
        super(context);
        mCallback = callback;
        mDetector = detector;
        mLongPressDetector = new GestureLongPress(this, GestureDetector.FINGER_COUNT, GestureDetector.LONG_PRESS_TIME);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Once a press is detected, onTouch keeps returning true until the next ACTION_DOWN,
            // so siblings receive none of the rest of that gesture.
            if (mLongPressDetector.onTouch(ev)) {
                return true;
            }
            // Forward the event to the sibling views below this overlay
            if (parentView != null && parentView.getChildCount() > 0) {
                // parentView is only set during onMeasure, so before the first measure pass
                // nothing is forwarded; siblings are tried in child order and the first that
                // consumes the event ends the search.
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    View child = parentView.getChildAt(i);

                    if (child != this) {
                        if (child.dispatchTouchEvent(ev)) {
                            return true;
                        }
                    }
                }
            }

        } catch (Throwable e) {

        }
        // Reached when no sibling consumed the event or forwarding threw, since exceptions above
        // are swallowed.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (parentView == null) {
            parentView = (ViewGroup) getParent();
        }
        if (parentView != null && parentView.getChildCount() > 0) {
            // Takes the first child's measured size; if the overlay is itself child 0, this just
            // repeats the size super already set.
            setMeasuredDimension(parentView.getChildAt(0).getMeasuredWidth(), parentView.getChildAt(0).getMeasuredHeight());
        }
    }

    @Override
    public void onLongPressDetected() {
        // Runs from the GestureLongPress handler on the main looper.
        mCallback.onFeedbackStart(mDetector);
    }
}
