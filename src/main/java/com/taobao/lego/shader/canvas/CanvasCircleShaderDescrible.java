package com.taobao.lego.shader.canvas;

import android.graphics.Paint;

import com.taobao.lego.shader.IFrameShaderDescribe;
import com.taobao.lego.virtualview.view.Color;

/**
 * Paint, colour and arc type for circle draws. Type 2, 3, 4 and 5 draw the top-left, top-right,
 * bottom-left and bottom-right quarter; any other type the whole circle.
 */
public class CanvasCircleShaderDescrible extends IFrameShaderDescribe {
    private Paint mPaint;
    private Color mColor;
    private float mType;

    public void setPaint(Paint paint) {
        mPaint = paint;
    }

    public void setColor(Color color) {
        mColor = color;
    }

    public void setType(float type) {
        mType = type;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public Color getColor() {
        return mColor;
    }

    public float getType() {
        return mType;
    }
}
