/*
 * Clips the drawn image to a path rebuilt on every draw. The path is an oval over the whole view
 * when the oval flag is set, and otherwise a rectangle with the stored corner radii. The setters
 * only store state and invalidate. The clip wraps super.onDraw alone, so only the image content is
 * cut.
 */
package com.alibaba.wireless.videoclip.widget.roundimg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that clips its picture to rounded corners, or to an oval.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Holds eight values, an x and a y radius for each corner, in the order Path.addRoundRect
     * expects. All are zero until set, which gives square corners.
     */
    private final float[] mRadii = new float[8];
    private boolean mOval;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners. */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Each corner gets equal x and y radii, so corner 2 (bottom-right) fills indices 4 and
            // 5.
            mRadii[i * 2] = corners[i];
            mRadii[i * 2 + 1] = corners[i];
        }
        invalidate();
    }

    public void setOval(boolean oval) {
        mOval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // The oval flag wins over the radii, which are kept and used again after setOval(false).
        if (mOval) {
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
        // Restoring to this save count removes the clip afterwards, so nothing drawn later on the
        // canvas is clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
