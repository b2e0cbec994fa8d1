/*
 * When dragging is on, taps still reach the children, but once the finger moves past the system
 * touch slop on either axis the frame takes the gesture and follows the finger. Moves are measured
 * in raw screen coordinates from the down point and added to the frame's position at that moment.
 * On release or cancel with the anchor on, X snaps to the parent's left or right edge, by which
 * half the frame's centre lies in; Y stays. With dragging off, both methods behave as in a plain
 * FrameLayout.
 */
package com.alibaba.wireless.floatcell.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame the user can drag inside its parent when dragging is on; with the anchor on it snaps to
 * the nearer side edge when let go.
 */
public class DraggableFrameLayout extends FrameLayout {
    private boolean draggable;
    private boolean anchorEnable;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;
    private final int touchSlop;

    public DraggableFrameLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setAnchorEnable(boolean anchorEnable) {
        this.anchorEnable = anchorEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here too, since when a child takes the down, this view's onTouchEvent
                // never sees it.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        // Returning true takes over the gesture: the child gets a cancel, and the rest of the
        // gesture comes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates ignore the frame's own movement; e.g. start x 100, down at raw
                // 300, move to raw 350 gives x 150.
                setX(startX + event.getRawX() - downRawX);
                setY(startY + event.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (anchorEnable && getParent() instanceof View) {
                    View parent = (View) getParent();
                    float middle = getX() + getWidth() / 2f;
                    // E.g. parent 1080 px wide, frame 200 px wide at x 500: centre 600 is not
                    // below 540, so x becomes 880.
                    setX(middle < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
