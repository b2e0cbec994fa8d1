/*
 * Seek bar that draws white square markers over its track at given tick positions. onMeasure works
 * out pixels per unit of progress and the marker size. setTicks stores the ticks and a paint and
 * asks for a redraw, and onDraw places each marker.
 */
package com.alibaba.wireless.video.shortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class TickSeekBar extends SeekBar {
    private List<Integer> mTicks;
    private float mStep;
    private Paint mPaint;
    private int mProgressHeight;

    public TickSeekBar(Context context) {
        super(context);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without ticks nothing is drawn, so mPaint is used only after setTicks has created it.
        if (mTicks == null || mTicks.size() == 0) {
            return;
        }
        for (int i = 0; i < mTicks.size(); i++) {
            // Ticks are multiplied by 1000, so they count thousands of progress units; e.g. with
            // max 60000 and a 600 px track, mStep is 0.01 and tick 30 lands 300 px right of the
            // left padding.
            float x = mTicks.get(i) * 1000 * mStep + getPaddingLeft();
            // Halves use integer division, so a 5 px progress height gives 4 px squares centered
            // on the track's middle.
            float left = x - mProgressHeight / 2;
            float top = getHeight() / 2 - mProgressHeight / 2;
            float right = x + mProgressHeight / 2;
            float bottom = getHeight() / 2 + mProgressHeight / 2;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Track width divided by max; stays 0 until the first measure.
        mStep = ((float) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight())) / ((float) getMax());
        mProgressHeight = getProgressDrawable().getMinimumHeight();
    }

    public void setTicks(List<Integer> ticks) {
        initPaint();
        initTicks(ticks);
        invalidate();
    }


    private void initTicks(List<Integer> ticks) {
        if (mTicks == null) {
            mTicks = new ArrayList<>();
        } else {
            mTicks = new ArrayList<>();
        }
        // The caller's list is kept itself, not copied; a null list draws nothing.
        mTicks = ticks;
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
    }


}
