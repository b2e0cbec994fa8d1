/*
 * Draws a filled shape whose lower edge is a quadratic Bézier curve across the screen width. The
 * curve starts flat at minHeight. onDeltaYChanged moves the control point down with the pull
 * distance, cross-fades this view against three passed-in views, and then invalidates, so onDraw
 * rebuilds the path from the new control point.
 */
package com.alibaba.wireless.seller.home.homepage.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

public class HomeBezierView extends View {
    private Paint mPaint;
    private Path mPath;
    private static final float POINTWIDTH = 1F;
    private Point startPoint;
    private Point endPoint;
    private Point assistPoint;
    /**
     * Computed during field initialization, after the View constructor has run, so getContext
     * already works inside dipToPixel.
     */
    private int maxHeight = dipToPixel(70) + dipToPixel(60);
    private int minHeight = dipToPixel(70);

    public HomeBezierView(Context context) {
        this(context, null);
    }

    public HomeBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBezierView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 转换dip为为pixel
     */
    public int dipToPixel(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dip at density 1.5 gives
        // 22.5 + 0.5, cast to 23.
        return (int) ((dip * density) + 0.5f);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPath = new Path();

        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.parseColor("#FF4000"));
        mPaint.setStrokeWidth(POINTWIDTH);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The curve spans the default display width, not this view's measured width, and all three
        // points share one y, so the first draw is a straight edge.
        int width = wm.getDefaultDisplay().getWidth();
        startPoint = new Point(0, minHeight);
        endPoint = new Point(width, minHeight);
        assistPoint = new Point(width / 2, minHeight);
    }

    public void setPaintColor(String colorName) {
        mPaint.setColor(Color.parseColor(colorName));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // The path goes from the top-left corner down to startPoint, curves through the control
        // point to endPoint, and returns to the top-right corner; FILL_AND_STROKE fills the
        // enclosed area.
        mPath.moveTo(0, 0);
        mPath.lineTo(startPoint.x, startPoint.y);
        mPath.quadTo(assistPoint.x, assistPoint.y, endPoint.x, endPoint.y);
        mPath.lineTo(endPoint.x, 0);
        canvas.drawPath(mPath, mPaint);
        canvas.drawPoint(assistPoint.x, assistPoint.y, mPaint);
    }

    /**
     * onY轴距离改变
     *
     * @param deltaY
     */
    public void onDeltaYChanged(int deltaY, View view, View view2, View view3) {
        // Clamps the control point's y to [minHeight, maxHeight]. At density 3 these are 210 and
        // 390, so deltaY 90 gives y 300 and deltaY 500 gives 390.
        int maxDisitance = maxHeight - minHeight;
        if (deltaY > 0 && deltaY <= maxDisitance) {
            assistPoint.y = minHeight + deltaY;
        } else if (deltaY > maxDisitance) {
            assistPoint.y = maxHeight;
        } else if (deltaY <= 0) {
            assistPoint.y = minHeight;
        }

        // The fade completes at half the maximum bend. With maxDisitance 180, trans is 90, so
        // deltaY 45 puts this view and view3 at alpha 0.5 and view and view2 at 0.5.
        int trans = maxDisitance / 2;
        if (deltaY > 0 && deltaY <= trans) {
            float alpha = (float) ((double) deltaY / trans);
            setAlpha(alpha);
            view3.setAlpha(alpha);
            view.setAlpha(1 - alpha);
            view2.setAlpha(1 - alpha);
        } else if (deltaY > trans) {
            setAlpha(1f);
            view3.setAlpha(1f);
            view.setAlpha(0f);
            view2.setAlpha(0f);
        } else if (deltaY <= 0) {
            setAlpha(0f);
            view3.setAlpha(0f);
            view.setAlpha(1f);
            view2.setAlpha(1f);
        }
        invalidate();
    }
}
