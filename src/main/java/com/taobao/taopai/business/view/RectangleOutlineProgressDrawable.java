/*
 * Draws a clockwise outline progress around its bounds with a style-configured paint.
 * updateProgress stores a clamped value, and draw rebuilds one reused path from it.
 */
package com.taobao.taopai.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A rectangle outline drawn clockwise from the top-left corner over the share of its length that
 * the progress (0..1) gives. Stroke colour and width come from the style
 * (android:strokeColor, android:strokeWidth in dp).
 */
public class RectangleOutlineProgressDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    private float progress;

    public RectangleOutlineProgressDrawable(Context context, int styleRes) {
        paint.setStyle(Paint.Style.STROKE);
        TypedArray color = context.obtainStyledAttributes(styleRes, new int[]{android.R.attr.strokeColor});
        paint.setColor(color.getColor(0, 0xFFFF5000));
        color.recycle();
        TypedArray width = context.obtainStyledAttributes(styleRes, new int[]{android.R.attr.strokeWidth});
        // The style value is in dp and is scaled by density, e.g. the default 4 at density 3 gives
        // a 12-pixel stroke.
        paint.setStrokeWidth(width.getFloat(0, 4) * context.getResources().getDisplayMetrics().density);
        width.recycle();
    }

    public void updateProgress(float progress) {
        // Clamps to 0..1, e.g. 1.3 draws the full outline and -0.2 draws nothing.
        this.progress = Math.max(0, Math.min(1, progress));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Insets by half the stroke width so the stroke lies fully inside the bounds.
        float inset = paint.getStrokeWidth() / 2;
        float left = bounds.left + inset;
        float top = bounds.top + inset;
        float right = bounds.right - inset;
        float bottom = bounds.bottom - inset;
        float w = right - left;
        float h = bottom - top;
        // Length to draw along the perimeter: for a 100x50 rectangle, progress 0.6 gives 180,
        // which covers the top (100), the right edge (50) and 30 of the bottom.
        float remaining = progress * 2 * (w + h);
        path.reset();
        path.moveTo(left, top);
        // top, right, bottom and left edges in turn, each as far as the progress reaches
        float[][] edges = {{w, 0}, {0, h}, {-w, 0}, {0, -h}};
        float x = left;
        float y = top;
        for (float[] edge : edges) {
            float length = Math.abs(edge[0]) + Math.abs(edge[1]);
            // A zero-length edge also stops the walk, so with zero width nothing is drawn even if
            // the height is positive.
            if (remaining <= 0 || length <= 0) {
                break;
            }
            float part = Math.min(1, remaining / length);
            x += edge[0] * part;
            y += edge[1] * part;
            path.lineTo(x, y);
            // Can go negative after a partial edge; the next pass then breaks.
            remaining -= length;
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because only the outline is painted and the interior stays uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
