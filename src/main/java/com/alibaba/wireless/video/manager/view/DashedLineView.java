/*
 * Draws one horizontal dashed line across the full width of the view, centred vertically. The dash
 * length, gap length, phase, colour and thickness are read from the XML styled attributes once, in
 * the constructor. onDraw builds a new paint and path from those stored fields on every draw.
 */
package com.alibaba.wireless.video.manager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.shortvideo.R;

public class DashedLineView extends View {

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    private float mPhase;
    public static float DEFAULT_INTERVAL = 8;
    public static float DEFAULT_PHASE = 0;
    public static int DEFAULT_DASH_HEIGHT = 1;
    private float mInterval1;

    private float mInterval2;
    private int mDashColor;
    private float mDashHeight;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.SV_DashedLineView);
        // The two intervals become the on and off lengths of the DashPathEffect, so interval1 is
        // the dash length and interval2 is the gap length, each 8 px by default.
        mInterval1 = array.getFloat(R.styleable.SV_DashedLineView_interval1, DEFAULT_INTERVAL);
        mInterval2 = array.getFloat(R.styleable.SV_DashedLineView_interval2, DEFAULT_INTERVAL);

        mPhase = array.getFloat(R.styleable.SV_DashedLineView_interval2, DEFAULT_PHASE);

        mDashColor = array.getColor(R.styleable.SV_DashedLineView_dash_color,
                Color.parseColor("#C7C7C7"));
        // getDimensionPixelSize turns the dimension into whole pixels, and the default is 1 px.
        // This value is both the stroke width and the offset in onDraw.
        mDashHeight = array.getDimensionPixelSize(R.styleable.SV_DashedLineView_dash_height, DEFAULT_DASH_HEIGHT);
        array.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(mDashHeight);

        paint.setColor(mDashColor);

        Path path = new Path();
        int width = getWidth();
        int heitht = getHeight();

        // This is integer division before widening to float, so a height of 15 gives y = 7.
        float y = heitht / 2;
        // The path is moved up by half the stroke thickness. For example, a height of 20 and a
        // dash height of 4 place the path at 8. Paint.Style.STROKE centres the stroke on the path,
        // so the line covers 6 to 10.
        path.moveTo(0, y - mDashHeight / 2);

        path.lineTo(width, y - mDashHeight / 2);

        // DashPathEffect alternates the on and off lengths from the array. The phase shifts where
        // the pattern starts along the path.
        PathEffect effects = new DashPathEffect(new float[]{mInterval1, mInterval2}, mPhase);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
}
