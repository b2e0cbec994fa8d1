package com.taobao.lego.shader.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.taobao.lego.shader.IFrameShaderDescribe;

/**
 * Covers the part of a corner square that lies outside its rounding arc (drawn with an erase blend
 * this cuts the corner round). The corner is the one of the canvas nearest to the quad.
 */
public class CornerShaderDescrible extends IFrameShaderDescribe {
    private int mCornerRadius;

    public void setCornerRadius(int radius) {
        mCornerRadius = radius;
    }

    @Override
    public void onDraw(Canvas canvas, RectF dst, Paint paint, Bitmap source, Rect src) {
        if (mCornerRadius <= 0) {
            return;
        }
        boolean right = dst.centerX() > canvas.getWidth() / 2f;
        boolean bottom = dst.centerY() > canvas.getHeight() / 2f;
        float cx = right ? dst.left : dst.right;
        float cy = bottom ? dst.top : dst.bottom;
        Path path = new Path();
        path.addRect(dst, Path.Direction.CW);
        Path arc = new Path();
        arc.addCircle(cx, cy, mCornerRadius, Path.Direction.CW);
        path.op(arc, Path.Op.DIFFERENCE);
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(0xFF000000);
        canvas.drawPath(path, fill);
    }
}
