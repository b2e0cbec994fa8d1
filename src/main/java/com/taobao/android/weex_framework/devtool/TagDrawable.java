/*
 * Paints a text tag at the top-left of its bounds: a filled band sized to the measured text, then
 * white text inset by a quarter of the text size. setAlpha fades band and text together, and the
 * drawable reports itself as translucent.
 */
package com.taobao.android.weex_framework.devtool;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The debug tag drawn over an instance's root view: the text on a band of the given colour at the
 * top-left corner.
 */
public class TagDrawable extends Drawable {
    private final String text;
    private final Paint bandPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TagDrawable(String text, int color, int textSize) {
        this.text = text;
        bandPaint.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(textSize);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // With text size 40 the padding is 10, so the band is 60 high and 20 wider than the
        // measured text.
        float padding = textPaint.getTextSize() / 4;
        float width = textPaint.measureText(text) + padding * 2;
        float height = textPaint.getTextSize() + padding * 2;
        canvas.drawRect(bounds.left, bounds.top, bounds.left + width, bounds.top + height, bandPaint);
        // ascent() is negative, so subtracting it moves the baseline down from the padded top by
        // the font's ascent, keeping the glyphs inside the band.
        canvas.drawText(text, bounds.left + padding, bounds.top + padding - textPaint.ascent(), textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        bandPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
