/*
 * Draws a horizontal ruler of tick marks with labels under the long ticks. The user can drag or
 * fling it sideways, and it snaps to the mark under the view's centre. Mark values, positions and
 * the selection are kept in a RulerHelper. The view drives a Scroller and copies its current x
 * into scrollTo inside computeScroll. The first draw after marks are set records every tick's x
 * position and scrolls the selected mark to the centre. During a drag the view reports the value
 * under the centre to the listener. On release, a slow gesture snaps at once, while a fast one
 * flings first and snaps when the fling ends.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.changespeed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;

public class RulerView extends View {
    /**
     * How far the content, margins included, overhangs the view width. It stays -1 until the first
     * draw with marks, and then sets the right limit of a fling.
     */
    private int mCountRange = -1;
    private int mCountWidth;
    private boolean isFling = false;
    private Paint mLinePaint;
    private int mLineSpace;
    private int mLineWidth;
    private int mLongLineHeight;
    private int mMarginLeft = -1;
    private int mMarginRight = -1;
    private int mMinVelocity;
    private float mPreDistance = -1.0f;
    /**
     * Set on release and cleared on down or move. computeScroll snaps only when this and isFling
     * are both true.
     */
    private boolean mPressUp = false;
    private Rect mRect;
    private RulerHelper mRulerHelper;
    private int mSmallLineHeight;
    private OnScrollChangedListener mScrollListener;
    private Scroller mScroller;
    private Paint mTextPaint;
    private VelocityTracker velocityTracker;
    float startX;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initDistanceForDp();
        this.mRulerHelper = new RulerHelper();
        this.mTextPaint = new Paint();
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setTextSize((float) dp2px(13.0f));
        this.mTextPaint.setColor(Color.parseColor("#5B617F"));
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mLinePaint = new Paint();
        this.mLinePaint.setAntiAlias(true);
        this.mLinePaint.setStrokeWidth((float) this.mLineWidth);
        this.mLinePaint.setStyle(Paint.Style.FILL);
        this.mLinePaint.setColor(Color.parseColor("#dddddd"));
        this.mRect = new Rect();
        this.mScroller = new Scroller(context);
        this.velocityTracker = VelocityTracker.obtain();
        this.mMinVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    private void initDistanceForDp() {
        this.mLineWidth = dp2px(1.0f);
        this.mLineSpace = dp2px(12.0f);
        this.mSmallLineHeight = dp2px(12.0f);
        this.mLongLineHeight = dp2px(32.0f);
    }

    public void setScaleMark(float[] marks) {
        this.mRulerHelper.setScaleMark(marks);
        int counts = this.mRulerHelper.getCounts();
        // Each mark takes one gap plus one line width. For example, at density 2 the gap is 24 px
        // and the line is 2 px, so 30 marks give 30*24 + 30*2 = 780 px.
        this.mCountWidth = (this.mLineSpace * counts) + (this.mLineWidth * counts);
        invalidate();
    }

    public void setCurrentValue(float value) {
        this.mRulerHelper.setCurrentValue(value);
        postInvalidate();
    }

    public float getCurrentValue() {
        return this.mRulerHelper.getCurrentValue();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mScrollListener = listener;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mRulerHelper.getCounts() > 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // This runs once, when both values are still unset, so later changes to size or
            // margins are not picked up.
            if (this.mMarginLeft == -1 || this.mCountRange == -1) {
                if (layoutParams != null) {
                    this.mMarginLeft = layoutParams.leftMargin;
                    this.mMarginRight = layoutParams.rightMargin;
                }
                // Example: 780 px of content in a 400 px view with 20 px margins on each side
                // gives 780 - 400 + 40 = 420.
                this.mCountRange = (this.mCountWidth - getWidth()) + this.mMarginLeft + this.mMarginRight;
                this.mRulerHelper.setCenterPoint(getWidth() / 2);
            }
            drawRuler(canvas);
        }
    }

    private void drawRuler(Canvas canvas) {
        for (int i = 0; i < this.mRulerHelper.getCounts(); i++) {
            boolean longLine = this.mRulerHelper.isLongLine(i);
            // Each tick's left edge is its index times (gap + line) plus the left margin. With 26
            // px per step and a 20 px margin, tick 3 starts at 98.
            this.mRect.left = ((this.mLineSpace + this.mLineWidth) * i) + this.mMarginLeft;
            this.mRect.top = getStartY(longLine);
            this.mRect.right = this.mRect.left + this.mLineWidth;
            this.mRect.bottom = getEndY(longLine);
            // First pass records mark positions and scrolls the current mark to the center
            if (!this.mRulerHelper.isFull()) {
                this.mRulerHelper.addPoint(this.mRect.left);
                if (this.mRulerHelper.isCurrent(i)) {
                    // The tick's distance from the centre is negated by scroll, so scroll x grows
                    // by (tick x - centre). That brings this tick under the centre over 300 ms.
                    scroll(this.mRulerHelper.getCenterPointX() - this.mRect.left);
                }
            }
            if (longLine) {
                canvas.drawText(this.mRulerHelper.getTextByIndex(i), (float) this.mRect.centerX(), (float) (this.mRect.bottom + dp2px(20.0f)), this.mTextPaint);
            }
            if (longLine) {
                // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                this.mLinePaint.setColor(-1);
            } else {
                this.mLinePaint.setColor(Color.parseColor("#9C9C9C"));
            }
            canvas.drawRect(this.mRect, this.mLinePaint);
            this.mRect.setEmpty();
        }
    }

    private int getStartY(boolean longLine) {
        // Centres the tick vertically. For example, a height of 100 and a tick height of 64 give a
        // top of 18, and getEndY mirrors that to a bottom of 82.
        return (getMeasuredHeight() - (longLine ? this.mLongLineHeight : this.mSmallLineHeight)) / 2;
    }

    private int getEndY(boolean longLine) {
        return getMeasuredHeight() - ((getMeasuredHeight() - (longLine ? this.mLongLineHeight : this.mSmallLineHeight)) / 2);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Every event is added to the tracker so the release can measure velocity. The tracker is
        // cleared after each release.
        this.velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.mScroller.forceFinished(true);
                this.mPressUp = false;
                this.isFling = false;
                this.startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.mPressUp = true;
                // A unit of 1000 gives the velocity in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = this.velocityTracker.getXVelocity();
                if (Math.abs(xVelocity) >= ((float) this.mMinVelocity)) {
                    this.isFling = true;
                    int currX = this.mScroller.getCurrX();
                    int centerPointX = this.mRulerHelper.getCenterPointX();
                    // The fling starts at the current scroll x with the velocity negated and
                    // scaled by 0.35, so a rightward swipe lowers scroll x. Scroll x is kept
                    // between minus the centre position and mCountRange plus the centre position.
                    this.mScroller.fling(currX, 0, -((int) (xVelocity * 0.35)), 0, -centerPointX, this.mCountRange + centerPointX, 0, 0);
                    invalidate();
                } else {
                    this.isFling = false;
                    scrollFinish();
                }
                this.velocityTracker.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                this.mPressUp = false;
                float currentX = event.getX();
                float distance = currentX - this.startX;
                if (this.mPreDistance != distance) {
                    // The centre is turned into content coordinates by adding the scroll target,
                    // so the helper selects the mark nearest the centre before the value is
                    // reported. The returned offset is not used here.
                    this.mRulerHelper.getScrollDistance(this.mRulerHelper.getCenterPointX() + this.mScroller.getFinalX());
                    if (this.mScrollListener != null) {
                        this.mScrollListener.onScrollChange(this.mRulerHelper.getCurrentValue());
                    }
                    // A duration of 0 makes the next computeScroll jump straight to the target.
                    // Because the finger delta is negated, dragging right shows earlier marks.
                    doScroll((int) (-distance), 0, 0);
                    invalidate();
                }
                // Resetting the start on every move makes each distance a delta from the previous
                // event, not from the touch-down point.
                this.startX = event.getX();
        }
        return true;
    }

    public void scrollFinish() {
        // The distance is the centre's offset from its nearest mark. Scrolling by its negative
        // over 300 ms lands that mark at the centre: an offset of -6 scrolls +6. A zero offset
        // starts no animation and reports no completion.
        int distance = this.mRulerHelper.getScrollDistance(this.mRulerHelper.getCenterPointX() + this.mScroller.getFinalX());
        if (distance != 0) {
            this.mScroller.startScroll(this.mScroller.getFinalX(), this.mScroller.getFinalY(), -distance, 0, 300);
            invalidate();
            if (this.mScrollListener != null) {
                this.mScrollListener.onScrollComplete(this.mRulerHelper.getCurrentValue());
            }
        }
    }

    private void doScroll(int dx, int dy, int time) {
        this.mScroller.startScroll(this.mScroller.getFinalX(), this.mScroller.getFinalY(), dx, dy, time);
    }

    public void computeScroll() {
        if (this.mScroller.computeScrollOffset()) {
            // Snap to the nearest mark once a fling has ended
            if (this.mScroller.getCurrX() == this.mScroller.getFinalX() && this.mPressUp && this.isFling) {
                // The flags are cleared before scrollFinish so that the snap animation it starts
                // does not enter this branch again when it finishes.
                this.mPressUp = false;
                this.isFling = false;
                scrollFinish();
            }
            // Copies the Scroller's position into the view's scroll. The invalidate below requests
            // another frame, so this repeats until computeScrollOffset returns false.
            scrollTo(this.mScroller.getCurrX(), 0);
            invalidate();
        }
        super.computeScroll();
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tracker is recycled on detach, so a view attached again needs a fresh one.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    protected void onDetachedFromWindow() {
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    private int dp2px(float dpVal) {
        // Rounds to the nearest pixel: density 1.5 times 13 dp gives 19.5, plus 0.5, which becomes
        // 20.
        return (int) ((getContext().getResources().getDisplayMetrics().density * dpVal) + 0.5f);
    }

    private void scroll(int dis) {
        // Used on the first draw to bring the selected mark to the centre.
        doScroll(-dis, 0, 300);
        postInvalidate();
    }
}
