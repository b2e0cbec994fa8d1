/*
 * Keeps one frame rectangle and strokes it in white, 2dp wide, on each draw. Only
 * setTargetAspectRatio sets the frame, and it reads the current size, so it must run after layout;
 * the parent crop view calls it from its onLayout. The free-style mode is only stored and
 * returned.
 */
package com.taobao.taopai.business.image.edit.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the crop frame over the image. Free-style mode 0 keeps the frame fixed.
 */
public class OverlayView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF frame = new RectF();

    private int freestyleCropMode;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setFreestyleCropMode(int mode) {
        this.freestyleCropMode = mode;
        invalidate();
    }

    public int getFreestyleCropMode() {
        return freestyleCropMode;
    }

    /** Sets the frame as a centred rectangle of the given aspect ratio (0: the whole view). */
    void setTargetAspectRatio(float aspectRatio) {
        float width = getWidth();
        float height = getHeight();
        // With no ratio, or before the view has a size, the frame covers the whole view, which is
        // an empty rectangle before layout.
        if (aspectRatio > 0 && width > 0 && height > 0) {
            // The frame fits by width unless that would be too tall; for example, a 1000 x 800
            // view at 16/9 gives 1000 x 562.5, centred with a top of 118.75.
            float frameWidth = Math.min(width, height * aspectRatio);
            float frameHeight = frameWidth / aspectRatio;
            frame.set((width - frameWidth) / 2, (height - frameHeight) / 2,
                    (width + frameWidth) / 2, (height + frameHeight) / 2);
        } else {
            frame.set(0, 0, width, height);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(frame, framePaint);
    }
}
