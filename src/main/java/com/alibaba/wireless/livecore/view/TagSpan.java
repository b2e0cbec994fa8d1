/*
 * Replaces a run of text with a tag. getSize reports the text's width at the tag's own text size,
 * and draw uses that width for a rounded box of fixed height centred in the line, optionally
 * outlined, with the text centred inside it. Both methods switch the shared paint to the tag's
 * values and put the old ones back before they return, so the text around the span keeps its look.
 */
package com.alibaba.wireless.livecore.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.alibaba.wireless.livecore.util.AndroidUtils;

/**
 * A text tag drawn as a filled box with a border: background colour, border colour, text size and
 * box height (dp), text colour, corner radius (dp) and whether the border is drawn.
 */
public class TagSpan extends ReplacementSpan {

    private final int mBgColor;
    private final int mBorderColor;
    private final int mTextSize;
    private final int mHeight;
    private final int mTextColor;
    private final int mRadius;
    private final boolean mDrawBorder;

    /**
     * Text size, height and radius are turned from dp into pixels once, here; the colours are kept
     * as given, as colour ints.
     */
    public TagSpan(int bgColor, int borderColor, int textSizeDp, int heightDp, int textColor, int radiusDp, boolean drawBorder) {
        mBgColor = bgColor;
        mBorderColor = borderColor;
        mTextSize = AndroidUtils.dipToPixel(textSizeDp);
        mHeight = AndroidUtils.dipToPixel(heightDp);
        mTextColor = textColor;
        mRadius = AndroidUtils.dipToPixel(radiusDp);
        mDrawBorder = drawBorder;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(mTextSize);
        // Rounded up so the space reserved in the line is never narrower than the text drawn into
        // it; the box is exactly as wide as the text, with no side padding.
        int width = (int) Math.ceil(paint.measureText(text, start, end));
        paint.setTextSize(oldSize);
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float oldSize = paint.getTextSize();
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setTextSize(mTextSize);
        float width = paint.measureText(text, start, end);
        // Centres the box in the line, e.g. top 0, bottom 40 and a 30 px box give a box top of 5.
        float boxTop = top + (bottom - top - mHeight) / 2f;
        RectF rect = new RectF(x, boxTop, x + width, boxTop + mHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mBgColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        if (mDrawBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mBorderColor);
            canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mTextColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this puts the glyphs' middle on the box's middle, e.g. centre 20,
        // ascent -20, descent 6 gives a baseline of 27.
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, x, baseline, paint);
        paint.setTextSize(oldSize);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
