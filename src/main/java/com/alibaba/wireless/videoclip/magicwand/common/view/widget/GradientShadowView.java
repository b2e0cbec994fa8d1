/*
 * Fills its whole area with a vertical linear gradient, from mBeginColor at the top to mEndColor
 * at the bottom. The shader is rebuilt in onSizeChanged from the current colors and height, and
 * onDraw only paints a rectangle with it.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

/**
 * Gradient Shadow
 */
public class GradientShadowView extends View {
    /**
     * By default the gradient fades from half-transparent black (alpha 0x80) to fully transparent.
     */
    private static final int DEFAULT_BEGIN_COLOR = 0x80000000;
    private static final int DEFAULT_END_COLOR = 0x00000000;

    private int mBeginColor = DEFAULT_BEGIN_COLOR;
    private int mEndColor = DEFAULT_END_COLOR;

    private Paint mPaint = new Paint();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public GradientShadowView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LinearGradient gradientShader =
                new LinearGradient(0, 0, 0, getHeight(), mBeginColor, mEndColor, Shader.TileMode.CLAMP);
        mPaint.setShader(gradientShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }

    /**
     * A new color takes effect only when onSizeChanged next rebuilds the shader; these setters
     * neither rebuild it nor invalidate the view.
     */
    public void setBeginColor(int beginColor) {
        mBeginColor = beginColor;
    }

    public void setEndColor(int endColor) {
        mEndColor = endColor;
    }
}
