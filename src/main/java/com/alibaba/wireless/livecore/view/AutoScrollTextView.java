package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls from right to left while it is longer than the view. The workbench
 * level card sets its tips with setTextAndScroll and stops short tips with stopScroll.
 */
public class AutoScrollTextView extends TextView {

    private double speed = 1;
    private float offset;
    private float textWidth;
    private boolean scrolling;

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures the current text and puts it back at its start.
     */
    public void init() {
        textWidth = getPaint().measureText(getText() == null ? "" : getText().toString());
        offset = 0;
    }

    /**
     * Pixels the text moves per frame.
     */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTextAndScroll(String text) {
        setText(text);
        init();
        scrolling = true;
        invalidate();
    }

    public void stopScroll() {
        scrolling = false;
        offset = 0;
        invalidate();
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling || textWidth <= getWidth()) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setColor(getCurrentTextColor());
        float baseline = getPaddingTop() - getPaint().ascent();
        canvas.drawText(getText().toString(), getPaddingLeft() - offset, baseline, getPaint());
        offset += (float) speed;
        // Past its end the text comes in again from the right edge.
        if (offset > textWidth) {
            offset = -getWidth();
        }
        invalidate();
    }
}
