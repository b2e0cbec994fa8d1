/*
 * Shows one bitmap, scaled, as a draggable overlay placed by FrameLayout margins in its parent.
 * Every change of bitmap, scale or centre goes through updateLayout, which sizes the view to the
 * picture plus one control's worth of room and centres it on the centre point. onDraw paints the
 * picture inside that room, adding a frame and an X at the top-left corner while editable.
 * onTouchEvent turns a drag past a small slop into centre moves, and a still tap into either the
 * delete callback or a normal click.
 */
package com.taobao.taopai.business.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A picture (a text label) laid over the video that a finger moves around. While editable it is
 * framed and shows a delete control at its top-left corner. A tap clicks it.
 */
public class TPSingleTouchView extends View {

    /** Told when the delete control is tapped. */
    public interface OnDeleteListener {
        void onDelete();
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int controlSize;

    private final int touchSlop;

    private Bitmap bitmap;

    private float scale = 1;

    private PointF center = new PointF();

    private boolean editable = true;

    private OnDeleteListener onDeleteListener;

    private float downX;

    private float downY;

    private boolean moved;

    public TPSingleTouchView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Both sizes are in dp. On a density-2.0 screen the control is 40 pixels and the slop is 8
        // pixels.
        controlSize = Math.round(20 * density);
        touchSlop = Math.round(4 * density);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        controlPaint.setColor(Color.WHITE);
        controlPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateLayout();
    }

    /** Scale of the picture on screen. */
    public void setImageScale(float scale) {
        this.scale = scale;
        updateLayout();
    }

    /** Where the picture's centre stands in the parent, in pixels. */
    public void setCenterPoint(PointF center) {
        // A copy is stored, so later changes to the caller's PointF do not move the view.
        this.center = new PointF(center.x, center.y);
        updateLayout();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /** Room the controls take around the picture, in pixels. */
    public int getControlWidth() {
        return controlSize;
    }

    public int getControlHeight() {
        return controlSize;
    }

    private int imageWidth() {
        return bitmap == null ? 0 : Math.round(bitmap.getWidth() * scale);
    }

    private int imageHeight() {
        return bitmap == null ? 0 : Math.round(bitmap.getHeight() * scale);
    }

    /** The view spans the picture plus half a control on each side, centred on the centre point. */
    private void updateLayout() {
        // Example: a 100x60 bitmap at scale 1.5 with a 40-pixel control gives a 190x130 view.
        // Centred at (300,200), its margins are 205 and 135.
        int width = imageWidth() + controlSize;
        int height = imageHeight() + controlSize;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = Math.round(center.x - width / 2f);
        lp.topMargin = Math.round(center.y - height / 2f);
        setLayoutParams(lp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float half = controlSize / 2f;
        // The picture is inset by half a control, matching the room updateLayout added. So the X
        // centred at (half, half) sits on the picture's top-left corner.
        RectF frame = new RectF(half, half, half + imageWidth(), half + imageHeight());
        canvas.drawBitmap(bitmap, null, frame, null);
        if (editable) {
            canvas.drawRect(frame, framePaint);
            // Each arm of the X reaches 0.6 of half a control from the corner. With a 40-pixel
            // control that is 12 pixels each way from (20,20).
            float r = half * 0.6f;
            canvas.drawLine(half - r, half - r, half + r, half + r, controlPaint);
            canvas.drawLine(half - r, half + r, half + r, half - r, controlPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-relative coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once past the slop, every later move counts. Resetting the anchor each time
                // makes dx and dy the step since the last event, which is added to the centre and
                // relaid out through setCenterPoint.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    downX = event.getRawX();
                    downY = event.getRawY();
                    setCenterPoint(new PointF(center.x + dx, center.y + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A dragged gesture neither deletes nor clicks. A still tap deletes only while
                // editable, with a listener, and inside the top-left controlSize square in view
                // coordinates. Any other still tap becomes a click.
                if (!moved) {
                    if (editable && onDeleteListener != null
                            && event.getX() < controlSize && event.getY() < controlSize) {
                        onDeleteListener.onDelete();
                    } else {
                        performClick();
                    }
                }
                return true;
            default:
                // Returning true for every action keeps the whole gesture coming to this view.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
