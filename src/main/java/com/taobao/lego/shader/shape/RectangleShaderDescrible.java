package com.taobao.lego.shader.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.taobao.lego.shader.IFrameShaderDescribe;
import com.taobao.lego.virtualview.view.Color;

/**
 * Fills the quad with one colour.
 */
public class RectangleShaderDescrible extends IFrameShaderDescribe {
    private Color mColor;

    public void setColor(Color color) {
        mColor = color;
    }

    @Override
    public void onDraw(Canvas canvas, RectF dst, Paint paint, Bitmap source, Rect src) {
        if (mColor == null) {
            return;
        }
        Paint fill = new Paint(paint);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(mColor.toArgb());
        fill.setAlpha(Math.round(fill.getAlpha() * paint.getAlpha() / 255f));
        canvas.drawRect(dst, fill);
    }
}
