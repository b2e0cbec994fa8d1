package com.taobao.lego.shader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Describes how a program paints one quad. Programs are cached by describe name; the default name
 * is the describe's class name. The default paint draws the first source (the sub-rectangle src
 * of it) into the quad.
 */
public abstract class IFrameShaderDescribe {

    public String getDescirbeName() {
        return getClass().getName();
    }

    public void onDraw(Canvas canvas, RectF dst, Paint paint, Bitmap source, Rect src) {
        if (source != null && !source.isRecycled()) {
            canvas.drawBitmap(source, src, dst, paint);
        }
    }
}
