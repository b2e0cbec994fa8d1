/*
 * Stacks children vertically and forces the last child to the layout's height minus mOffset. The
 * header rows' combined height minus mOffset becomes mMaxY, the limit of this view's own scrollY.
 * dispatchTouchEvent classifies each gesture as vertical or sideways once it passes the touch
 * slop. onInterceptTouchEvent takes the vertical moves that should move the header, and
 * onTouchEvent applies them with scrollTo, clamped to 0..mMaxY. Every scroll change is reported to
 * the listener with the new y and mMaxY.
 */
package com.alibaba.wireless.videoclip.widget.scrollable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout whose last child fills the screen below a sticky strip of offset pixels; the
 * header rows above it scroll away (up to maxY) before the last child's own content scrolls.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private OnScrollListener mOnScrollListener;
    private int mOffset;
    /**
     * Scroll range of the header, recomputed on each measure that has children and a non-zero
     * height.
     */
    private int mMaxY;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Y of the previous event, the reference for the per-move delta in both intercept and touch
     * handling.
     */
    private float mLastY;
    /**
     * Decided once per gesture. It stays false for taps and sideways drags, so those gestures
     * never move the header.
     */
    private boolean mUpDown;
    private boolean mDirectionKnown;

    public ScrollableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * Height of the strip at the bottom of the header that stays in view.
     */
    public void setOffset(int offset) {
        mOffset = offset;
        // A relayout is needed because mOffset changes both the last child's height and mMaxY.
        requestLayout();
    }

    /**
     * @return whether the current gesture moves up or down rather than sideways
     */
    public boolean isUpDown() {
        return mUpDown;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured normally first so that the header heights are known. The last
        // child is measured again below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no children or a zero height there is nothing to size. Super's measurement stands,
        // and mMaxY keeps its previous value.
        if (count == 0 || height == 0) {
            return;
        }
        View last = getChildAt(count - 1);
        // Example: a height of 2000 with an offset of 150 gives the last child exactly 1850 px.
        // The height is never below 0.
        last.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height - mOffset, 0), MeasureSpec.EXACTLY));
        int headerHeight = 0;
        for (int i = 0; i < count - 1; i++) {
            headerHeight += getChildAt(i).getMeasuredHeight();
        }
        // Headers of 600 and 200 px with an offset of 150 give mMaxY 650. After scrolling 650 px,
        // the header's bottom 150 px stays above the last child.
        mMaxY = Math.max(headerHeight - mOffset, 0);
        // The layout takes the spec's full height, not the sum of its children, so the part below
        // is reached only by scrolling.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down resets the classification, so each gesture is judged afresh.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                mUpDown = false;
                mDirectionKnown = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDirectionKnown) {
                    float dx = Math.abs(ev.getX() - mDownX);
                    float dy = Math.abs(ev.getY() - mDownY);
                    // Whichever axis first passes the slop decides. On a tie between dx and dy,
                    // the gesture counts as sideways.
                    if (dx > mTouchSlop || dy > mTouchSlop) {
                        mDirectionKnown = true;
                        mUpDown = dy > dx;
                    }
                }
                break;
            default:
                break;
        }
        // Tracking happens here, before interception, so it sees every event, including those a
        // child goes on to consume.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mUpDown) {
            // A negative dy means the finger moved up.
            float dy = ev.getY() - mLastY;
            // Finger up: the header goes first. Finger down: the header comes back once the content
            // under the finger is at its top.
            if (dy < 0 && getScrollY() < mMaxY) {
                return true;
            }
            // The finger's y is shifted by scrollY into content coordinates before the children
            // are probed for room to scroll up.
            if (dy > 0 && getScrollY() > 0 && !canScrollUp(this, ev.getX(), ev.getY() + getScrollY())) {
                return true;
            }
        }
        // This is updated only when not intercepting, so the first delta onTouchEvent computes
        // also covers the move that was intercepted.
        mLastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A finger moving up gives a positive dy and pushes the header further off. For
            // example, scrollY 600, mMaxY 650 and dy 80 give 680, which is clamped to 650.
            int dy = (int) (mLastY - ev.getY());
            mLastY = ev.getY();
            scrollTo(0, Math.max(0, Math.min(mMaxY, getScrollY() + dy)));
            return true;
        }
        // Claiming ACTION_DOWN keeps the gesture's later events coming here when no child took the
        // down.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the new scrollY.
            mOnScrollListener.onScroll(t, mMaxY);
        }
    }

    /**
     * Searches depth-first, front-most child first, for any view under the point that can still
     * scroll toward its top.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        // Direction -1 asks whether the view can scroll up, that is, whether it is not at its top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()
                    && canScrollUp(child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
                return true;
            }
        }
        return false;
    }
}
