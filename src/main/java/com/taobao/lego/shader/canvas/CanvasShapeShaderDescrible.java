package com.taobao.lego.shader.canvas;

import android.graphics.Paint;

import com.taobao.lego.shader.IFrameShaderDescribe;
import com.taobao.lego.virtualview.view.Color;

/**
 * Paint, colour and style for line and shape draws.
 */
public class CanvasShapeShaderDescrible extends IFrameShaderDescribe {

    public enum Style {
        Style_Line,
        Style_Fill
    }

    private Paint mPaint;
    private Color mColor;
    private Style mStyle = Style.Style_Line;

    public void setPaint(Paint paint) {
        mPaint = paint;
    }

    public void setColor(Color color) {
        mColor = color;
    }

    public void setStyle(Style style) {
        mStyle = style;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public Color getColor() {
        return mColor;
    }

    public Style getStyle() {
        return mStyle;
    }
}
