/*
 * Builds background drawables in code: solid-color round rectangles made from a RoundRectShape,
 * and left-to-right linear gradients that share one corner radius. The single-radius overload
 * passes the same value to all four corners of the four-corner variant.
 */
package com.taobao.taopai.container.edit.util;

import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class DrawableBgUtils {

    /**
     * @param radius
     *            内部包含了四个圆角的值相同的情况
     */
    public static ShapeDrawable getRoundRect(int radius, int viewFillColor) {
        return getRoundRect(radius, radius, radius, radius, viewFillColor);
    }

    public static ShapeDrawable getRoundRect(int leftUp, int rightUp, int rightBottom, int leftBottom,
            int viewFillColor) {
        // 外部矩形弧度
        float[] outerRadii = new float[] { leftUp, leftUp, rightUp, rightUp, rightBottom, rightBottom, leftBottom,
                leftBottom };
        // 内部矩形与外部矩形的距离
        RectF inset = null;
        // 内部矩形弧度
        float[] innerRadii = null;
        // Outer radii come in x/y pairs, clockwise from top-left, so a radius of 8 gives eight 8s.
        // A null inset and null inner radii give a filled shape with no inner hole.
        RoundRectShape roundRect = new RoundRectShape(outerRadii, inset, innerRadii);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(roundRect);
        shapeDrawable.getPaint().setColor(viewFillColor);
        return shapeDrawable;
    }

    /**
     * 全矩形的水平渐变背景
     */
    public static GradientDrawable getFullRectBgHorizontal(int[] colors, int cornerRadius) {
        // The colors array is spread across the width from left to right, and setCornerRadius
        // rounds every corner by the same amount.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradientDrawable;
    }
}
