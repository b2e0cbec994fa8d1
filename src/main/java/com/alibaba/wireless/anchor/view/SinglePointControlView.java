/*
 * Keeps one ContentInfo as the state that touch handling, drawing and the content view share.
 * onTouchEvent changes its centre, scale or degree, applyToContent copies those values onto the
 * content view, and onDraw paints the frame and handles from the same numbers. A press picks one
 * gesture from where it lands, and moves apply that gesture until release. Nothing is drawn or
 * handled until content info is set and editing is on; getContentLayoutParams turns the final
 * state into layout params for the paster.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * One-finger editing of a paster: drawn over the whole paster container, it frames the paster's
 * content view, moves it with a drag inside the frame (within the clip rect), rotates and scales
 * it with the lower-right handle, and reports taps on the delete (upper-left) and edit
 * (upper-right) handles and taps outside the frame.
 */
public class SinglePointControlView extends View {

    /** The edited content: its view, its size, its centre in this view, its scale and rotation. */
    public static class ContentInfo {
        public View contentView;
        public int contentWidth;
        public int contentHeight;
        public int centerX;
        public int centerY;
        public float scale = 1.0f;
        public float degree;
    }

    public interface OnRegionDetectListener {
        void onDetectInArea();

        void onDetectOutArea();

        void onDetectEdit();

        void onDetectDel();
    }

    /**
     * A gesture's mode is picked on the down event and kept for its moves until up or cancel; taps
     * on the delete or edit handle leave it at none.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE_SCALE = 2;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of each handle, 12 dp in pixels; a touch within twice this distance counts as on the
     * handle.
     */
    private final float mHandleRadius;

    private ContentInfo mContentInfo;
    private OnRegionDetectListener mListener;
    /**
     * mEditEnable shows the edit handle and lets it be tapped; mEditable turns drawing and touch
     * handling on or off as a whole.
     */
    private boolean mEditEnable = true;
    private boolean mEditable;
    private float mScaleMin = 0.3f;
    private float mScaleMax = 3.0f;
    private int mClipLeft;
    /**
     * Until setClipRect is called, the centre may go anywhere from zero up, with no right or
     * bottom limit.
     */
    private int mClipRight = Integer.MAX_VALUE;
    private int mClipTop;
    private int mClipBottom = Integer.MAX_VALUE;

    private int mMode = MODE_NONE;
    private float mLastX;
    private float mLastY;
    /**
     * Captured when a press lands on the rotate handle; every move works out scale and degree
     * against these start values rather than against the previous move.
     */
    private float mStartDistance;
    private float mStartAngle;
    private float mStartScale;
    private float mStartDegree;

    public SinglePointControlView(Context context) {
        super(context);
        mHandleRadius = 12 * context.getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.WHITE);
        mHandlePaint.setColor(Color.parseColor("#FFFF6000"));
    }

    public void setEditEnable(boolean editEnable) {
        mEditEnable = editEnable;
        invalidate();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        invalidate();
    }

    public void setContentInfo(ContentInfo contentInfo) {
        mContentInfo = contentInfo;
        applyToContent();
        invalidate();
    }

    public ContentInfo getContentInfo() {
        return mContentInfo;
    }

    public void setScale(float min, float max) {
        mScaleMin = min;
        mScaleMax = max;
    }

    /** The area the content's centre must stay in, in this view's coordinates. */
    public void setClipRect(int left, int right, int top, int bottom) {
        mClipLeft = left;
        mClipRight = right;
        mClipTop = top;
        mClipBottom = bottom;
    }

    public void setOnRegionDetectListener(OnRegionDetectListener listener) {
        mListener = listener;
    }

    /**
     * The content's frame in the paster's own coordinates: sizes and the centre are multiplied by
     * the horizontal (alphaWR) and vertical (alphaH) ratios, with the dispatch container's left
     * margin added back (the reverse of how the content info was made). alphaW is the paster
     * width ratio of the picture and is already part of alphaWR.
     */
    public ViewGroup.LayoutParams getContentLayoutParams(float alphaW, float alphaWR, float alphaH, RelativeLayout.LayoutParams containerParams) {
        ContentInfo info = mContentInfo;
        int width = (int) (info.contentWidth * info.scale * alphaWR);
        int height = (int) (info.contentHeight * info.scale * alphaH);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // The container margin is taken as its absolute value and added to the centre. Example:
        // contentWidth 100, scale 1.5 and alphaWR 2 give width 300; centerX 50 and a leftMargin of
        // -20 give (50 + 20) * 2 - 150 = -10.
        int containerLeft = containerParams != null ? Math.abs(containerParams.leftMargin) : 0;
        params.leftMargin = (int) ((info.centerX + containerLeft) * alphaWR - width / 2f);
        params.topMargin = (int) (info.centerY * alphaH - height / 2f);
        return params;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes the parent offers as they are, whatever the measure mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mContentInfo == null || !mEditable) {
            return;
        }
        float hw = mContentInfo.contentWidth * mContentInfo.scale / 2f;
        float hh = mContentInfo.contentHeight * mContentInfo.scale / 2f;
        canvas.save();
        // The frame is drawn axis-aligned in a canvas rotated about the centre; restore comes
        // before the handles because corner already returns their rotated positions.
        canvas.rotate(mContentInfo.degree, mContentInfo.centerX, mContentInfo.centerY);
        canvas.drawRect(mContentInfo.centerX - hw, mContentInfo.centerY - hh, mContentInfo.centerX + hw, mContentInfo.centerY + hh, mFramePaint);
        canvas.restore();
        PointF del = corner(-1, -1);
        canvas.drawCircle(del.x, del.y, mHandleRadius, mHandlePaint);
        if (mEditEnable) {
            PointF edit = corner(1, -1);
            canvas.drawCircle(edit.x, edit.y, mHandleRadius, mHandlePaint);
        }
        PointF rotate = corner(1, 1);
        canvas.drawCircle(rotate.x, rotate.y, mHandleRadius, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go on to the views below.
        if (mContentInfo == null || !mEditable) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = MODE_NONE;
                // Handles are tested before the frame and in this order, so where a handle
                // overlaps the frame or another handle, delete beats edit, edit beats rotate, and
                // any handle beats a drag.
                if (near(corner(-1, -1), x, y)) {
                    if (mListener != null) {
                        mListener.onDetectDel();
                    }
                } else if (mEditEnable && near(corner(1, -1), x, y)) {
                    if (mListener != null) {
                        mListener.onDetectEdit();
                    }
                } else if (near(corner(1, 1), x, y)) {
                    mMode = MODE_ROTATE_SCALE;
                    mStartDistance = distance(x, y);
                    mStartAngle = angle(x, y);
                    mStartScale = mContentInfo.scale;
                    mStartDegree = mContentInfo.degree;
                } else if (inContent(x, y)) {
                    mMode = MODE_DRAG;
                    if (mListener != null) {
                        mListener.onDetectInArea();
                    }
                } else if (mListener != null) {
                    mListener.onDetectOutArea();
                }
                // Kept for every down, handle taps included, so a drag's first move counts from
                // the press.
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_DRAG) {
                    // The centre follows the finger's change since the last event, is truncated to
                    // int, then is clamped into the clip rect. Example: centerX 100, last x 40 and
                    // x 55 give 115; with mClipRight 110 it becomes 110, while mLastX still moves
                    // to 55.
                    int cx = (int) (mContentInfo.centerX + x - mLastX);
                    int cy = (int) (mContentInfo.centerY + y - mLastY);
                    mContentInfo.centerX = Math.max(mClipLeft, Math.min(mClipRight, cx));
                    mContentInfo.centerY = Math.max(mClipTop, Math.min(mClipBottom, cy));
                } else if (mMode == MODE_ROTATE_SCALE && mStartDistance > 0) {
                    // Example: start scale 1, start distance 100 and current distance 150 give
                    // 1.5, within the default 0.3 to 3.0; start degree 10, start angle 45 and
                    // current angle 90 give 55.
                    float scale = mStartScale * distance(x, y) / mStartDistance;
                    mContentInfo.scale = Math.max(mScaleMin, Math.min(mScaleMax, scale));
                    mContentInfo.degree = mStartDegree + angle(x, y) - mStartAngle;
                }
                mLastX = x;
                mLastY = y;
                applyToContent();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private void applyToContent() {
        if (mContentInfo == null || mContentInfo.contentView == null) {
            return;
        }
        View content = mContentInfo.contentView;
        // The pivot is the centre of the unscaled view, and x, y place its unscaled top-left, so
        // scaling and rotating keep the visual centre at centerX, centerY.
        content.setPivotX(mContentInfo.contentWidth / 2f);
        content.setPivotY(mContentInfo.contentHeight / 2f);
        content.setX(mContentInfo.centerX - mContentInfo.contentWidth / 2f);
        content.setY(mContentInfo.centerY - mContentInfo.contentHeight / 2f);
        content.setScaleX(mContentInfo.scale);
        content.setScaleY(mContentInfo.scale);
        content.setRotation(mContentInfo.degree);
    }

    /** A corner of the rotated frame: sx, sy are -1 (left/top) or 1 (right/bottom). */
    private PointF corner(int sx, int sy) {
        // Rotates the offset (dx, dy) by degree, the same way canvas.rotate turns the frame.
        // Example: degree 90, a 100 by 100 size and scale 1 put corner(1, 1) at centerX - 50,
        // centerY + 50.
        double rad = Math.toRadians(mContentInfo.degree);
        float dx = sx * mContentInfo.contentWidth * mContentInfo.scale / 2f;
        float dy = sy * mContentInfo.contentHeight * mContentInfo.scale / 2f;
        float x = (float) (mContentInfo.centerX + dx * Math.cos(rad) - dy * Math.sin(rad));
        float y = (float) (mContentInfo.centerY + dx * Math.sin(rad) + dy * Math.cos(rad));
        return new PointF(x, y);
    }

    private boolean near(PointF p, float x, float y) {
        return Math.hypot(p.x - x, p.y - y) <= mHandleRadius * 2;
    }

    private boolean inContent(float x, float y) {
        // Turns the touch back by the degree into the frame's own axes, then compares it with half
        // the scaled size.
        double rad = Math.toRadians(-mContentInfo.degree);
        float dx = x - mContentInfo.centerX;
        float dy = y - mContentInfo.centerY;
        double lx = dx * Math.cos(rad) - dy * Math.sin(rad);
        double ly = dx * Math.sin(rad) + dy * Math.cos(rad);
        return Math.abs(lx) <= mContentInfo.contentWidth * mContentInfo.scale / 2f
                && Math.abs(ly) <= mContentInfo.contentHeight * mContentInfo.scale / 2f;
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - mContentInfo.centerX, y - mContentInfo.centerY);
    }

    private float angle(float x, float y) {
        // Gives degrees from -180 to 180; with y pointing down, the angle grows clockwise, as
        // canvas rotation does.
        return (float) Math.toDegrees(Math.atan2(y - mContentInfo.centerY, x - mContentInfo.centerX));
    }
}
