/*
 * Draws one stroked arc from the start angle and sweep given by setStart and setSweep. Each setter
 * stores its value and invalidates, so the next onDraw uses it. The view measures itself as a
 * fixed 36dp square whatever the parent's specs ask.
 */
package com.alibaba.wireless.videoclip.widget.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The pull-to-refresh spinner: an arc from "start" degrees over "sweep" degrees, both animated by
 * PullRefreshLayout.
 */
public class CircularLoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mSize;
    private float mStart;
    private float mSweep;

    public CircularLoadingView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 36dp in pixels, truncated to an int, for example 108 px at density 3.
        mSize = (int) (36 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.GRAY);
    }

    public void setCircleColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setStart(float start) {
        mStart = start;
        invalidate();
    }

    public void setSweep(float sweep) {
        mSweep = sweep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the full stroke width keeps the half of the stroke outside the path from
        // being cut at the view edges. With a 3dp stroke on a 36dp view, the arc's bounds span
        // 30dp.
        float inset = mPaint.getStrokeWidth();
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Passing false for useCenter draws only the arc and not a wedge to the centre. Angles are
        // in degrees, clockwise from the 3 o'clock position.
        canvas.drawArc(mOval, mStart, mSweep, false, mPaint);
    }
}
