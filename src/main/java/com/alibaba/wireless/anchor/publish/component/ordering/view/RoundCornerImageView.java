/*
 * Clips the image drawing to a rounded rectangle. Radii are converted from dp to pixels once, when
 * set. Each onDraw rebuilds the clip path from the current size and those pixel radii before the
 * normal image drawing.
 */
package com.alibaba.wireless.anchor.publish.component.ordering.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners, the radii given in dp (one for all corners, or eight values:
 * x and y of the top-left, top-right, bottom-right and bottom-left corners).
 */
public class RoundCornerImageView extends AppCompatImageView {

    private static final float DEFAULT_RADIUS_DP = 4f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Pixel radii; all zero, which gives square corners, until setRadiusDp is called.
     */
    private float[] mRadiiPx = new float[8];

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Eight radii (dp) of DEFAULT_RADIUS_DP each. */
    public static float[] buildDefaultRadii() {
        float[] radii = new float[8];
        for (int i = 0; i < radii.length; i++) {
            radii[i] = DEFAULT_RADIUS_DP;
        }
        return radii;
    }

    public void setRadiusDp(float radiusDp) {
        float[] radii = new float[8];
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radiusDp;
        }
        setRadiusDp(radii);
    }

    public void setRadiusDp(float[] radiiDp) {
        float density = getResources().getDisplayMetrics().density;
        float[] px = new float[8];
        // Missing entries or a null array leave 0, and extra entries are ignored; each value is
        // multiplied by density, so 4 dp at density 2 gives 8 px.
        for (int i = 0; i < px.length && radiiDp != null && i < radiiDp.length; i++) {
            px[i] = radiiDp[i] * density;
        }
        mRadiiPx = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.addRoundRect(mRect, mRadiiPx, Path.Direction.CW);
        // save and restore keep the clip to this image draw only.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
