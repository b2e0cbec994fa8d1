/*
 * Each setter stores a value and invalidates, and the two progress values are clamped into 0..max
 * when set. onDraw paints four layers, each over the last: the track, the extra progress in a
 * fixed fill, the main progress as the image or a solid fill, and translucent stripes clipped to
 * the main progress width.
 */
package com.alibaba.wireless.anchor.publish.component.ordering.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal progress bar: a track, an extra (second) progress behind the main progress,
 * and slanted stripes over the main progress. Progress values are on the scale of {@link #setMax}.
 */
public class StripeProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int extraProgress;
    private int progressBackgroundColor = Color.parseColor("#F0F0F0");
    private Drawable progressImage;

    public StripeProgressBar(Context context) {
        this(context, null);
    }

    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A negative max becomes 0; widthOf then gives zero width for every progress.
        this.max = Math.max(max, 0);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped against the current max: 120 with max 100 becomes 100.
        this.progress = clamp(progress);
        invalidate();
    }

    public int getExtraProgress() {
        return extraProgress;
    }

    public void setExtraProgress(int extraProgress) {
        this.extraProgress = clamp(extraProgress);
        invalidate();
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    /** Colour of the track behind the progress. */
    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
        invalidate();
    }

    public Drawable getProgressImage() {
        return progressImage;
    }

    /** Drawable stretched over the main progress instead of the plain colour. */
    public void setProgressImage(Drawable drawable) {
        this.progressImage = drawable;
        invalidate();
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, max));
    }

    private float widthOf(int value) {
        // Scales a value to pixels: width 300, max 100 and value 40 give 120.
        return max == 0 ? 0 : getWidth() * (float) value / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(progressBackgroundColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(Color.parseColor("#FFD6B0"));
        rect.set(0, 0, widthOf(extraProgress), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        float end = widthOf(progress);
        if (progressImage != null) {
            // The drawable's bounds are cut to whole pixels of the main progress width.
            progressImage.setBounds(0, 0, (int) end, getHeight());
            progressImage.draw(canvas);
        } else {
            paint.setColor(Color.parseColor("#FF7300"));
            rect.set(0, 0, end, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        paint.setColor(Color.parseColor("#33FFFFFF"));
        // The stripe stroke is half the bar's height.
        paint.setStrokeWidth(radius);
        canvas.save();
        // The clip keeps stripes inside the main progress.
        canvas.clipRect(0, 0, end, getHeight());
        // Stripes start one height left of 0, so the first one slants in from the left edge; each
        // runs from the bottom at x to the top at x plus height, a 45 degree slope, with starts
        // 1.5 heights apart; a zero height draws none, since the step would be 0.
        for (float x = -getHeight(); getHeight() > 0 && x < end; x += getHeight() * 1.5f) {
            canvas.drawLine(x, getHeight(), x + getHeight(), 0, paint);
        }
        canvas.restore();
    }
}
