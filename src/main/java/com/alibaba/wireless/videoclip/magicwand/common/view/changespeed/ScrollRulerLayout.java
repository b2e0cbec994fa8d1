/*
 * Builds a speed picker from a RulerView, a thin centre pointer and a bubble label above the
 * pointer, laying out all three by hand. The layout registers itself as the ruler's scroll
 * listener. While the user drags, it shows the bubble with the value followed by "x". When a snap
 * completes, it passes the value to the OnScrollCallback and hides the bubble 500 ms later through
 * ThreadManager. Marks and the current value are passed straight through to the ruler.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.changespeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;

public class ScrollRulerLayout extends ViewGroup implements OnScrollChangedListener {
    /**
     * This static is shared by every instance and is rewritten on each init. Pointer and bubble
     * placement both read it.
     */
    private static int CENTER_POINTER_HEIGHT = 0;
    private OnScrollCallback mCallback;
    private View mCenterPointer;
    private int mPadding;
    private RulerBubbleView mRulerBubbleView;
    private RulerView mRulerView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public interface OnScrollCallback {
        void onSpeedScrollComplete(float f);
    }

    public ScrollRulerLayout(Context context) {
        this(context, null);
    }

    public ScrollRulerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollRulerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mPadding = dp2px(10.0f);
        CENTER_POINTER_HEIGHT = dp2px(36.0f);
        this.mRulerView = new RulerView(getContext());
        // -1 and -2 stand for MATCH_PARENT and WRAP_CONTENT. The ruler reads the margins from
        // these params on its first draw and offsets its ticks by them.
        MarginLayoutParams params = new MarginLayoutParams(-1, -2);
        params.rightMargin = this.mPadding;
        params.leftMargin = this.mPadding;
        this.mRulerView.setLayoutParams(params);
        this.mRulerView.setOnScrollChangedListener(this);
        addView(this.mRulerView);

        this.mCenterPointer = new View(getContext());
        this.mCenterPointer.setBackgroundColor(UIConst.color_0091FF);
        // The pointer is given the same params object as the ruler, with these width and height
        // values set on it.
        params.width = dp2px(12.0f);
        params.height = CENTER_POINTER_HEIGHT;
        this.mCenterPointer.setLayoutParams(params);
        addView(this.mCenterPointer);

        this.mRulerBubbleView = new RulerBubbleView(context);
        addView(this.mRulerBubbleView);
        // Hidden until the first scroll change makes it visible.
        this.mRulerBubbleView.setVisibility(View.GONE);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.mRulerView != null) {
            // The ruler is measured with the parent's own specs, so its measured height is what
            // its tick centring uses.
            this.mRulerView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        if (this.mCenterPointer != null) {
            this.mCenterPointer.measure(this.mCenterPointer.getLayoutParams().width, heightMeasureSpec);
        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.mRulerView != null) {
            this.mRulerView.layout(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() + getPaddingRight(), getMeasuredHeight() + getPaddingBottom());
        }
        // The centre is taken from the width plus both paddings.
        int drawWidth = (getWidth() + getPaddingLeft()) + getPaddingRight();
        int center = drawWidth / 2;
        // The pointer is laid out 2 dp wide, whatever its params width says, and
        // CENTER_POINTER_HEIGHT tall, centred vertically.
        int halfWidth = dp2px(2.0f) / 2;
        this.mCenterPointer.layout(center - halfWidth, (getHeight() / 2) - (CENTER_POINTER_HEIGHT / 2), center + halfWidth, (getHeight() / 2) + (CENTER_POINTER_HEIGHT / 2));
        layoutRulerBubbleView();
    }

    // Places the bubble centered above the center pointer
    private void layoutRulerBubbleView() {
        int w = dp2px(60.0f);
        int h = dp2px(30.0f);
        int drawWidth = (getWidth() + getPaddingLeft()) + getPaddingRight();
        int left = (drawWidth / 2) - (w / 2);
        // top is 8 dp above the pointer's top edge. The bubble spans h plus a further 8 dp above
        // it, which leaves its lower strip for the triangle.
        int top = ((getHeight() / 2) - (CENTER_POINTER_HEIGHT / 2)) - dp2px(8.0f);
        this.mRulerBubbleView.layout(left, (top - h) - dp2px(8.0f), (drawWidth / 2) + (w / 2), top);
    }

    public void setScaleMark(float[] marks) {
        if (this.mRulerView != null) {
            this.mRulerView.setScaleMark(marks);
        }
    }

    public void setCurrentValue(float value) {
        if (this.mRulerView != null) {
            this.mRulerView.setCurrentValue(value);
        }
    }

    public void setScrollCallback(OnScrollCallback callback) {
        this.mCallback = callback;
    }

    private int dp2px(float dpVal) {
        return (int) ((getContext().getResources().getDisplayMetrics().density * dpVal) + 0.5f);
    }

    public void onScrollChange(float value) {
        this.mRulerBubbleView.setVisibility(View.VISIBLE);
        // Formed by concatenating the float, so 1.5 shows "1.5x".
        this.mRulerBubbleView.setText(value + "x");
    }

    public void onScrollComplete(float value) {
        if (this.mCallback != null) {
            this.mCallback.onSpeedScrollComplete(value);
        }
        // The callback runs before the bubble is hidden, and the hide is delayed by 500 ms so the
        // final value stays readable for a moment.
        ThreadManager.postDelayed(2, () -> mRulerBubbleView.setVisibility(View.GONE), 500L);
    }

    public float getCurrentValue() {
        return this.mRulerView.getCurrentValue();
    }
}
