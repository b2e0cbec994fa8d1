/*
 * Draws an SMS code input as a row of rounded boxes on a white background. onDraw walks every
 * slot, chooses either the plain fill or the highlighted style, and hands the shape to
 * drawUnderLine. While the view has focus, the slot at index mTextBuilder.length() is the current
 * one. Typed characters are drawn only in the slots before it. drawUnderLine reads the paint style
 * as a flag to choose the highlighted path.
 */
package com.ali.user.mobile.register.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.ali.user.mobile.ui.R;
import com.alibaba.wireless.depdog.Dog;

/**
 * 验证码输入框
 */
public class AliUserCustomSmsCodeView extends AliUserSmsCodeView {

    static {
        Dog.watch(290, "com.ali.user.sdk:aliusersdkui");
    }

    public AliUserCustomSmsCodeView(Context context) {
        super(context);
    }

    public AliUserCustomSmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliUserCustomSmsCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setTextSize() {
        // no text size adjustment
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent draws first, and everything below is painted over its output.
        super.onDraw(canvas);

        // 这里负责画框框
        initPaint();
        // The count of typed characters is both the index of the next empty slot and the limit for
        // drawing text. For example, with 6 slots and 2 digits typed, slots 0 and 1 show text and
        // slot 2 is highlighted.
        int curPosition = mTextBuilder.length();
        for (int i = 0; i < mTextCount; i++) {
            int color = mUnderLineColor;
            // The style is reset on every pass because the previous slot may have left it at
            // FILL_AND_STROKE, and drawUnderLine changes it too.
            mUnderLinePaint.setStyle(Paint.Style.FILL); // set FILL
            // Once every slot is filled, curPosition equals mTextCount and no slot is highlighted.
            if (hasFocus() && i == curPosition) {
                // 是当前的位置
                mUnderLinePaint.setStyle(Paint.Style.FILL_AND_STROKE); // set FILL_AND_STROKE
                color = mNextUnderLineColor;
            }
            mUnderLinePaint.setColor(color);
            drawUnderLine(canvas, mUnderLinePaint, mOuterRects[i], mTextRects[i]);
            if (i < curPosition) { // 在文字长度内，才绘制文字，后边的不需要
                // Draws only the character at index i, at the precomputed position for that slot.
                canvas.drawText(mTextBuilder.toString(), i, i + 1, mTextPositions[i].x,
                    mTextPositions[i].y, mTextPaint);
            }
        }

        setBackgroundColor(Color.WHITE); // set bg
    }

    @Override
    public void drawUnderLine(Canvas canvas, Paint paint, RectF Outer, RectF inner) {
        // Each box is mBorderWidth wide and mBorderheight tall, centred horizontally on the inner
        // text rect and vertically on mHeight / 2 + padding; Outer is not used. With mHeight 100,
        // padding 10 and mBorderheight 60, top is 30 and bottom is 90.
        float top = mHeight / 2 + padding - mBorderheight / 2.0f;
        float bottom = mHeight / 2 + padding + mBorderheight / 2.0f;
        float left = (inner.left + inner.right) / 2.0f - mBorderWidth / 2.0f;
        float right = (inner.left + inner.right) / 2.0f + mBorderWidth / 2.0f;

        // onDraw sets FILL_AND_STROKE as a marker for the current slot, and it is swapped for FILL
        // before anything is drawn.
        if (paint.getStyle() == Style.FILL_AND_STROKE) { // 当前框框
            paint.setStyle(Style.FILL);
            RectF realOuter = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(realOuter, 24.0f, 24.0f, paint);

            // 画边缘的阴影
            paint.setStyle(Style.STROKE);
            paint.setColor(this.getResources().getColor(R.color.aliuser_color_smscode_view_shadow));
            // The shadow stroke is twice the normal width and centred on the box edge, so half of
            // it falls outside the fill.
            paint.setStrokeWidth(mUnderLineStrokeWidth * 2.0f);
            canvas.drawRoundRect(realOuter, 24.0f, 24.0f, paint);

            // 画边缘的橙色
            RectF realInner = new RectF(left + mUnderLineStrokeWidth, top + mUnderLineStrokeWidth,
                right - mUnderLineStrokeWidth, bottom - mUnderLineStrokeWidth);
            // The orange border uses a rect inset by one stroke width on every side of the filled
            // box.
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(mUnderLineStrokeWidth);
            paint.setColor(this.getResources().getColor(R.color.aliuser_color_orange));
            canvas.drawRoundRect(realInner, 24.0f, 24.0f, paint);
        } else {
            // Every other slot gets one filled rounded box in the colour onDraw set.
            RectF realInner = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(realInner, 24.0f, 24.0f, paint);
        }
    }
}
