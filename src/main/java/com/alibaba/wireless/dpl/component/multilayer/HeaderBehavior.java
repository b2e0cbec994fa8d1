/*
 * Turns touches on a header view into vertical drags and flings for a CoordinatorLayout.
 * onInterceptTouchEvent only watches for a vertical move past the touch slop. onTouchEvent then
 * turns each move into a scroll() call that clamps the header offset, and turns the release into a
 * fling() using the tracked velocity. Both handlers share the drag flag, the active pointer, the
 * last Y and one VelocityTracker. Subclasses set the drag limits and hear about touch-down, moved
 * distance and gesture end.
 */
package com.alibaba.wireless.dpl.component.multilayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class HeaderBehavior<V extends SlideFrameLayout> extends CoordinatorLayout.Behavior<V> {
    
    /**
     * Registered touch listeners see every event that reaches onTouchEvent, even while scrolling
     * is turned off by the config.
     */
    private ArrayList<View.OnTouchListener> mOnTouchListenerList = new ArrayList<>(4);
    private ArrayList<RecyclerView.OnFlingListener> mOnFlingListenerList = new ArrayList<>(4);

    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Id of the pointer that started the gesture, or INVALID_POINTER when the touch-down fell
     * outside a draggable header.
     */
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Created on an accepted touch-down and recycled on up or cancel, so it only exists during a
     * gesture.
     */
    private VelocityTracker mVelocityTracker;
    private static final int INVALID_POINTER = -1;
    /**
     * Shared by both touch handlers: once set, intercept claims every later move and onTouchEvent
     * scrolls on each move.
     */
    protected boolean mIsBeingDragged;

    protected int mLastMotionY;
    /**
     * Negative means not yet read; the first event fills it from ViewConfiguration.
     */
    protected int mTouchSlop = -1;
    
    /**
     * The default config has both flags off: only touches that start on a draggable header are
     * taken, and scrolling is allowed.
     */
    protected HeaderBehavior.Config mConfig = new HeaderBehavior.Config(false, false);
    
    public void registerOnFlingListener(RecyclerView.OnFlingListener listener) {
        mOnFlingListenerList.add(listener);
    }
    
    public void unregisterOnFlingListener(RecyclerView.OnFlingListener listener) {
        mOnFlingListenerList.remove(listener);
    }
    
    public void registerOnTouchListener(View.OnTouchListener listener) {
        mOnTouchListenerList.add(listener);
    }
    
    public void unregisterOnTouchListener(View.OnTouchListener listener) {
        mOnTouchListenerList.remove(listener);
    }
    
    public void setConfig(Config config) {
        this.mConfig = config;
    }
    
    public Config getConfig() {
        return this.mConfig;
    }
    
    /**
     * Returns how far the header moved, as old offset minus new offset, so moving up gives a
     * positive value.
     */
    protected int setHeaderTopBottomOffset(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        int curOffset = header.getCurrentOffset();
        int consumed = 0;
        // The header only moves when minOffset is non-zero and the current offset already lies
        // inside [minOffset, maxOffset]; otherwise consumed stays 0.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            newOffset = constrain(newOffset, minOffset, maxOffset);
            if (curOffset != newOffset) {
                header.setOffset(newOffset);
                // Example: current -50, range [-200, 0], requested -80 gives a new offset of -80
                // and consumed 30.
                consumed = curOffset - newOffset;
            }
        }
        
        // Subclasses only hear about movement during a drag or a header fling, and they still get
        // the call when nothing moved.
        if (mIsBeingDragged || header.isFling()) {
            onScroll(consumed, header);
        }
        
        return consumed;
    }
    
    protected int scroll(CoordinatorLayout parent, V header, int dragTo, int minOffset, int maxOffset) {
        // dragTo is taken away from the offset, so a finger moving up by 30 px from offset -50
        // asks for -80.
        int newOffset = header.getCurrentOffset() - dragTo;
        return this.setHeaderTopBottomOffset(parent, header, newOffset, minOffset, maxOffset);
    }
    
    protected boolean fling(CoordinatorLayout parent, V header, int minOffset, int maxOffset, float velY) {
        // Invoke any OnFlingListeners before the header flings
        for (RecyclerView.OnFlingListener listener : mOnFlingListenerList) {
            // Listeners get no horizontal velocity and the vertical velocity cut to an int; what
            // they return is ignored, so the header flings anyway.
            listener.onFling(0, (int) velY);
        }
        
        return header.fling(minOffset, maxOffset, velY);
    }
    
    protected abstract void onScroll(int scrollY, V header);
    
    /*
     * 收起的最大距离。一般来说都是可以把整个高度都拖走
     */
    protected int getMaxDragOffset(V view) {
        return -view.getHeight();
    }
    
    /**
     * The caller negates this value to get the lower fling bound, so it must be positive or zero.
     */
    protected int getScrollRangeForDragFling(V view) {
        return view.getHeight();
    }
    
    protected abstract void onTouchDown(V headerLayout);
    
    protected void onTouchFinished(V view) {
        return;
    }
    
    protected boolean canDragView(V view) {
        return true;
    }
    
    protected static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
    
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V header, MotionEvent event) {
        if (this.mTouchSlop < 0) {
            this.mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        
        // While a drag is active, the parent keeps every move for onTouchEvent without running the
        // code below.
        if (event.getAction() == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch-down clears any drag left from before and stops the header's running
                // scroll before checking the touch point.
                mIsBeingDragged = false;
                header.setIsBeingDragged(false);
                header.abortScrollOnTouchDown();
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                if (canDragView(header) && parent.isPointInChildBounds(header, x, y)) {
                    mLastMotionY = y;
                    mActivePointerId = MotionEventCompat.getPointerId(event, 0);
                    ensureVelocityTracker();
                    onTouchDown(header);
                } else {
                    // An invalid pointer makes later moves skip the slop check, so this gesture is
                    // never intercepted.
                    mActivePointerId = INVALID_POINTER;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = mActivePointerId;
                if (activePointerId == INVALID_POINTER) {
                    break;
                }
                final int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                final int y = (int) MotionEventCompat.getY(event, pointerIndex);
                final int yDiff = Math.abs(y - mLastMotionY);
                // Crossing the slop in either direction starts the drag and resets the reference
                // Y, so onTouchEvent measures from this point.
                if (yDiff > mTouchSlop) {
                    mIsBeingDragged = true;
                    header.setIsBeingDragged(true);
                    mLastMotionY = y;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Up or cancel ends the gesture and frees the velocity tracker.
                mIsBeingDragged = false;
                header.setIsBeingDragged(false);
                mActivePointerId = INVALID_POINTER;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
        }
        
        // The event is added after the switch, so the touch-down goes into the tracker that was
        // just made.
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(event);
        }
        
        return mIsBeingDragged;
    }
    
    public boolean onTouchEvent(CoordinatorLayout parent, V header, MotionEvent event) {
        for (View.OnTouchListener listener : mOnTouchListenerList) {
            listener.onTouch(parent, event);
        }
        
        if (this.mTouchSlop < 0) {
            this.mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        
        // With dispatchButNoScroll set, every event is taken after the listeners have seen it, but
        // no drag state changes and the header never moves.
        if (this.mConfig.dispatchButNoScroll) {
            return true;
        }
        
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                // dispatchEvent lets a touch-down start tracking even outside the header or when
                // dragging is not allowed.
                if ((parent.isPointInChildBounds(header, x, y) && canDragView(header))
                    || this.mConfig.dispatchEvent) {
                    mLastMotionY = y;
                    mActivePointerId = MotionEventCompat.getPointerId(event, 0);
                    ensureVelocityTracker();
                } else {
                    // Declines the gesture without setting the pointer or the tracker.
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // If the pointer id is invalid or the pointer has lifted, the move is declined.
                final int activePointerIndex = MotionEventCompat.findPointerIndex(event, mActivePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y = (int) MotionEventCompat.getY(event, activePointerIndex);
                // Positive dy means the finger moved up.
                int dy = mLastMotionY - y;
                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    mIsBeingDragged = true;
                    header.setIsBeingDragged(true);
                    // The slop is taken off the first drag step so the header does not jump: with
                    // slop 8 and dy 20 the header moves 12.
                    if (dy > 0) {
                        dy -= mTouchSlop;
                    } else {
                        dy += mTouchSlop;
                    }
                }
                if (mIsBeingDragged) {
                    mLastMotionY = y;
                    // We're being dragged so scroll the ABL
                    scroll(parent, header, dy, getMaxDragOffset(header), 0);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(event);
                    // Velocity is in pixels per second, read for the pointer that started the
                    // gesture.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float yvel = VelocityTrackerCompat.getYVelocity(mVelocityTracker, mActivePointerId);
                    // The fling may end anywhere from minus the drag-fling range up to 0.
                    fling(parent, header, -getScrollRangeForDragFling(header), 0, yvel);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL: {
                // Reached on cancel and also after the up branch above; onTouchFinished only runs
                // when a real drag took place.
                if (mIsBeingDragged) {
                    onTouchFinished(header);
                    mIsBeingDragged = false;
                    header.setIsBeingDragged(false);
                }
                mActivePointerId = INVALID_POINTER;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
            }
        }

        // After up or cancel the tracker is already null, so only events of an active gesture are
        // recorded.
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(event);
        }
        return true;
    }
    
    private void ensureVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Switches for touch handling: dispatchEvent widens which touch-downs are taken, and
     * dispatchButNoScroll stops all movement while still taking the events.
     */
    public static class Config {
        /**
         * 按下点不在 Header 内或 Header 不可拖动时，仍接收触摸事件
         */
        public boolean dispatchEvent;
        /**
         * 不允许当前 HeaderLayout 发生滚动
         */
        public boolean dispatchButNoScroll;

        public Config(boolean dispatchEvent, boolean dispatchButNoScroll) {
            this.dispatchEvent = dispatchEvent;
            this.dispatchButNoScroll = dispatchButNoScroll;
        }
    }
}
