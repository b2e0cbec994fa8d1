/*
 * Keeps two progress values: progress, the clamped target set by callers, and shownProgress, the
 * value that is drawn. Every setter stores its value and invalidates. onDraw paints the track,
 * moves shownProgress one step toward progress while animating and asks for another frame, then
 * draws the fill up to shownProgress and, if enabled, the percentage of it.
 */
package com.alibaba.wireless.anchor.publish.component.ordering.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal progress bar of the ordering card. Style "normal" fills the progress with the
 * progress colour; style "colorful" fades it from white into that colour. With percent text on,
 * the percentage is drawn in the middle. With animation on, each new progress is reached over a
 * short run of frames instead of at once. Progress values are on the scale of setMaxProgress.
 */
public class ColorfulProgressbar extends View {

    private static final String STYLE_COLORFUL = "colorful";
    /**
     * Each frame covers a tenth of the remaining gap, with a floor of 1.
     */
    private static final int ANIMATION_FRAMES = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    private int progress;
    /**
     * Drawn value; equal to progress unless animation is on and a run is still going.
     */
    private float shownProgress;
    private int progressColor = Color.parseColor("#FF3A5D");
    private String style = "normal";
    private boolean animation;
    private boolean percentText = true;

    public ColorfulProgressbar(Context context) {
        this(context, null);
    }

    public ColorfulProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        // A floor of 1 keeps onDraw's division by maxProgress away from zero.
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped into 0..maxProgress: 150 with max 100 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        // Without animation the drawn value jumps at once; with it, onDraw walks there frame by
        // frame.
        if (!animation) {
            shownProgress = this.progress;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setStyle(String style) {
        this.style = style;
        invalidate();
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
        // Turning animation off snaps the drawn value to the target.
        if (!animation) {
            shownProgress = progress;
        }
    }

    public void showPercentText(boolean show) {
        this.percentText = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        // Clears the shader from the last colorful fill so the track uses the plain colour.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#F0F0F0"));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (animation && shownProgress != progress) {
            // The step is a tenth of the remaining gap but at least 1, so the run eases out and
            // still ends: from 0 to 50 it goes 5, 9.5, 13.55 and on, and a gap of 3 moves by 1.
            float step = Math.max(1f, Math.abs(progress - shownProgress) / ANIMATION_FRAMES);
            // min and max keep the last step from passing the target.
            shownProgress = shownProgress < progress ? Math.min(progress, shownProgress + step) : Math.max(progress, shownProgress - step);
            postInvalidateOnAnimation();
        }
        float right = width * shownProgress / maxProgress;
        // Zero progress draws no fill.
        if (right > 0) {
            if (STYLE_COLORFUL.equals(style)) {
                paint.setShader(new LinearGradient(0, 0, right, 0, Color.WHITE, progressColor, Shader.TileMode.CLAMP));
            } else {
                paint.setColor(progressColor);
            }
            rect.set(0, 0, right, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Cleared so the text below is not drawn with the gradient.
            paint.setShader(null);
        }
        if (percentText) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setTextSize(height * 0.7f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Truncated, not rounded: 33 of 200 is 16.5 and shows as 16%.
            String text = (int) (100f * shownProgress / maxProgress) + "%";
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down and centres the text vertically.
            canvas.drawText(text, width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}
