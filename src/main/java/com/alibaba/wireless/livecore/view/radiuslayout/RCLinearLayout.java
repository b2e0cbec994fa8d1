/*
 * Clips its children to an outline with rounded top corners and square bottom corners. Setting
 * either radius redraws the layout, and each draw rebuilds the outline from the current size.
 */
package com.alibaba.wireless.livecore.view.radiuslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose top corners are rounded: its children are drawn clipped to the rounded
 * outline (radii in pixels).
 */
public class RCLinearLayout extends LinearLayout {

    private final Path mClipPath = new Path();
    private final RectF mBounds = new RectF();
    private int mTopLeftRadius;
    private int mTopRightRadius;

    public RCLinearLayout(Context context) {
        super(context);
    }

    public RCLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTopLeftRadius() {
        return mTopLeftRadius;
    }

    public int getTopRightRadius() {
        return mTopRightRadius;
    }

    public void setTopLeftRadius(int radius) {
        mTopLeftRadius = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        mTopRightRadius = radius;
        invalidate();
    }

    /**
     * Only the children are clipped; the layout's own background is drawn before this method and
     * keeps square corners.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no positive radius the clip is skipped and children draw as in a plain
        // LinearLayout.
        if (mTopLeftRadius <= 0 && mTopRightRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        mBounds.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        // The eight values are x and y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so the bottom pairs stay 0.
        mClipPath.addRoundRect(mBounds, new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius,
            mTopRightRadius, 0, 0, 0, 0}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        // Restores exactly the state saved above, so the clip does not leak into anything drawn
        // after this layout.
        canvas.restoreToCount(save);
    }
}
