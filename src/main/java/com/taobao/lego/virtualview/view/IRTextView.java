package com.taobao.lego.virtualview.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.taobao.lego.base.canvas.IRCanvas;
import com.taobao.lego.base.texture.IRBitmapTexture;

/**
 * One line of text (size in sp, colour). Wrap-content sizes it to the text.
 */
public class IRTextView extends IRView {
    private final DisplayMetrics mMetrics;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private IRBitmapTexture mTexture;
    private boolean mTextChanged = true;

    public IRTextView(DisplayMetrics metrics) {
        mMetrics = metrics;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
        mPaint.setColor(0xFF000000);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        mTextChanged = true;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float sp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mMetrics));
        mTextChanged = true;
        requestLayout();
        invalidate();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        mTextChanged = true;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int textWidth = (int) Math.ceil(mPaint.measureText(mText)) + v_paddings.left + v_paddings.right;
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent) + v_paddings.top + v_paddings.bottom;
        setMeasuredDimension(resolveSizeAndState(textWidth, widthMeasureSpec),
                resolveSizeAndState(textHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(IRCanvas canvas, String agentName, long drawingTime, boolean needRedraw) {
        if (v_size.width <= 0 || v_size.height <= 0 || mText.isEmpty()) {
            return;
        }
        if (mTextChanged || mTexture == null || mTexture.size.width.intValue() != v_size.width
                || mTexture.size.height.intValue() != v_size.height) {
            mTextChanged = false;
            Bitmap bitmap = Bitmap.createBitmap(v_size.width, v_size.height, Bitmap.Config.ARGB_8888);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            new Canvas(bitmap).drawText(mText, v_paddings.left, v_paddings.top - fm.ascent, mPaint);
            mTexture = mTexture == null ? new IRBitmapTexture(bitmap, bitmap.getWidth(), bitmap.getHeight())
                    : mTexture.updateImage(bitmap, bitmap.getWidth(), bitmap.getHeight());
            mTexture.attach();
        }
        canvas.drawTexture(0, 0, v_size.width, v_size.height, getFlipType(), mTexture);
    }
}
