// Stand-in for the account SDK's SMS code box: a focusable view that takes up to mTextCount digits from the
// keyboard and offers the drawing of one slot (its line and the digit typed); subclasses draw the slots.
package com.ali.user.mobile.register.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public class AliUserSmsCodeView extends View {

    /** Digits of an SMS code. */
    protected int mTextCount = 6;
    protected StringBuilder mTextBuilder = new StringBuilder();
    protected Paint mTextPaint;
    protected Paint mUnderLinePaint;
    protected int mUnderLineColor = Color.LTGRAY;
    protected int mNextUnderLineColor = Color.DKGRAY;
    protected float mUnderLineStrokeWidth;
    protected RectF[] mOuterRects;
    protected RectF[] mTextRects;
    protected PointF[] mTextPositions;
    protected int mHeight;
    protected int padding;
    protected int mBorderWidth;
    protected int mBorderheight;

    public AliUserSmsCodeView(Context context) {
        this(context, null);
    }

    public AliUserSmsCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliUserSmsCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mUnderLineStrokeWidth = density;
        padding = (int) (4 * density);
        mBorderWidth = (int) (40 * density);
        mBorderheight = (int) (48 * density);
        setFocusableInTouchMode(true);
        initPaint();
        setTextSize();
        computeSlots(0, 0);
    }

    protected void initPaint() {
        if (mTextPaint == null) {
            mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (mUnderLinePaint == null) {
            mUnderLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        mUnderLinePaint.setStrokeWidth(mUnderLineStrokeWidth);
    }

    /** The digits' size: half the box height. */
    protected void setTextSize() {
        mTextPaint.setTextSize(mBorderheight / 2.0f);
    }

    public String getText() {
        return mTextBuilder.toString();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeSlots(w, h);
    }

    private void computeSlots(int w, int h) {
        mHeight = h - 2 * padding;
        mOuterRects = new RectF[mTextCount];
        mTextRects = new RectF[mTextCount];
        mTextPositions = new PointF[mTextCount];
        float slot = mTextCount == 0 ? 0 : (w - 2 * padding) / (float) mTextCount;
        for (int i = 0; i < mTextCount; i++) {
            float left = padding + i * slot;
            mOuterRects[i] = new RectF(left, padding, left + slot, padding + mHeight);
            mTextRects[i] = new RectF(left + padding, padding, left + slot - padding, padding + mHeight);
            mTextPositions[i] = new PointF(left + slot / 2, padding + mHeight / 2.0f + mTextPaint.getTextSize() / 3);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /** The line under one slot. */
    public void drawUnderLine(Canvas canvas, Paint paint, RectF outer, RectF inner) {
        canvas.drawLine(inner.left, inner.bottom, inner.right, inner.bottom, paint);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (mTextBuilder.length() < mTextCount) {
                mTextBuilder.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                invalidate();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (mTextBuilder.length() > 0) {
                mTextBuilder.deleteCharAt(mTextBuilder.length() - 1);
                invalidate();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
