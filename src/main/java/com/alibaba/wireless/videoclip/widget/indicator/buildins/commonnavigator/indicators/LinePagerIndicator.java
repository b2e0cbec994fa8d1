/*
 * Draws one rounded line near the bottom of its own area, under the tab the pager is on, and
 * slides it between neighbouring tabs as the pager moves. Each position change takes the edges of
 * the current and next title by the mode, blends each edge by the offset through its own
 * interpolator, then redraws. onDraw only paints the stored rectangle. Height, width (used only by
 * the exact mode), bottom gap, corner radius and colour come from setters.
 */
package com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A line under the selected title that slides with the pager. Its left edge moves by the start
 * interpolator and its right edge by the end interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text (the title's padding left out). */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Gap between the bottom of this view and the bottom of the line.
     */
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every draw and recomputed on each position change.
     */
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults scale with density: at density 3 the line is 9 px tall and 30 px wide.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onPositionChanged(List<View> titles, int position, float positionOffset) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        // Both indices are clamped into the list, so on the last page the next title is itself and
        // the line stays put as the offset grows.
        View current = titles.get(Math.min(Math.max(position, 0), titles.size() - 1));
        View next = titles.get(Math.min(Math.max(position + 1, 0), titles.size() - 1));
        float[] from = edges(current);
        float[] to = edges(next);
        // With linear interpolators, offset 0.25 and left edges at 0 and 200, the left edge lands
        // at 50. Different start and end interpolators make the line stretch and shrink as it
        // moves.
        mLineRect.left = from[0] + (to[0] - from[0]) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = from[1] + (to[1] - from[1]) * mEndInterpolator.getInterpolation(positionOffset);
        // Uses this view's own height, which is known only after layout. CommonNavigator's
        // onLayout calls this again once its children are laid out.
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        invalidate();
    }

    /**
     * Title edges are in the title row's coordinates, which match this view's because both sit at
     * the origin of the same frame in CommonNavigator.
     */
    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT) {
            left += title.getPaddingLeft();
            right -= title.getPaddingRight();
        } else if (mMode == MODE_EXACTLY) {
            // Exact mode: a title from 100 to 200 with a 30 px line width gives a line from 135 to
            // 165.
            float center = (left + right) / 2;
            left = center - mLineWidth / 2;
            right = center + mLineWidth / 2;
        }
        return new float[] {left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first position change the rectangle is all zeros, so nothing shows.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null argument restores a linear interpolator, so onPositionChanged always has one to
        // call.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    /**
     * Any value other than the wrap and exact modes behaves like match-edge.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        // Like the other size setters, this takes effect at the next position change, where the
        // rectangle is computed.
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /**
     * Only the first colour is drawn.
     */
    public void setColors(Integer... colors) {
        // A null or empty argument leaves the current colour unchanged.
        if (colors != null && colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
    }
}
