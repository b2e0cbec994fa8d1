/*
 * A text label with a rounded outline drawn in the same colour as its text, used as the draft type
 * tag. The outline's stroke is 1dp wide and its corner radius comes from setRadius.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

class DraftFlagView extends TextView {

    private Paint  mPaint   = new Paint();
    private RectF  mRectF   = new RectF();
    /**
     * Zero gives square corners until setRadius is called.
     */
    private float  mRadius  = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DraftFlagView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(UIConst.dp1);
        setPadding(UIConst.dp5, UIConst.dp2, UIConst.dp5, UIConst.dp2);
    }

    /**
     * Updating the paint here is what makes the border follow each setTextColor call; only this
     * int overload does so.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        mPaint.setColor(color);
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Insetting by the 1dp stroke width keeps the stroke, which is centred on the path, inside
        // the view instead of half clipped at the edges.
        mRectF.left = UIConst.dp1;
        mRectF.top = UIConst.dp1;
        mRectF.right = width - UIConst.dp1;
        mRectF.bottom = height - UIConst.dp1;
        canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint);
    }
}
