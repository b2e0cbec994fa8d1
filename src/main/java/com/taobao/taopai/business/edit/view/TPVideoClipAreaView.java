/*
 * Lays out one ImageView per thumbnail with equal weight and fills each one as the thumbnailer
 * reports its frame. The selected range is drawn in dispatchDraw, after the children, so it sits
 * above them. xOf and msOf map linearly between milliseconds and pixels using the view width and
 * the duration. Dragging expects setDuration and initClipAreaOverlay first, then
 * showDragOverlayRange or showInitClipAreaOverlay. A down near an edge is taken from the children,
 * and each move clamps that edge against the other edge, the minimum and maximum lengths and the
 * video bounds before reporting it.
 */
package com.taobao.taopai.business.edit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.tixel.api.android.TimelineThumbnailer;

/**
 * The video's frames in a row, with a range over them (a label's time range) whose two edges a
 * finger drags. The listener hears the new start or end, in milliseconds of the video.
 */
public class TPVideoClipAreaView extends LinearLayout {

    /** Told when an edge of the range moves, and when a drag starts and ends. */
    public interface VideoClipAreaChangedListener {
        void onClipStartChanged(long startMS);

        void onClipEndChanged(long endMS);

        void onDragStart();

        void onDragEnd();
    }

    private final Paint rangePaint = new Paint();

    private final Paint edgePaint = new Paint();

    /**
     * This is the drawn width of each edge bar and also the touch slop on each side of an edge:
     * 12dp converted to pixels.
     */
    private final int edgeWidth;

    private VideoClipAreaChangedListener listener;

    /**
     * The video length in milliseconds; while it is zero, xOf returns 0 and all drawing collapses
     * to the left side.
     */
    private int duration;

    /**
     * A value of 0 or less turns off the maximum length check in onTouchEvent.
     */
    private int maxClipDuration;

    /**
     * Stays 0 until initClipAreaOverlay is called, so until then the two edges can meet.
     */
    private int minClipDuration;

    private int frameCount;

    /**
     * Counts thumbnailer callbacks, including those whose index has no child view.
     */
    private int filledFrames;

    private boolean overlayShown;

    private int startMs;

    private int endMs;

    /** The edge being dragged: -1 start, 1 end, 0 none. */
    private int dragging;

    public TPVideoClipAreaView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        edgeWidth = Math.round(12 * context.getResources().getDisplayMetrics().density);
        rangePaint.setColor(0x55FFFFFF);
        edgePaint.setColor(Color.WHITE);
    }

    public void setClipAreaChangedListener(VideoClipAreaChangedListener listener) {
        this.listener = listener;
    }

    public void setMaxClipDuration(int maxClipDuration) {
        this.maxClipDuration = maxClipDuration;
    }

    /** Shows count frames over the video's duration (milliseconds). */
    public void setDuration(TimelineThumbnailer thumbnailer, int duration, int count) {
        this.duration = duration;
        this.frameCount = count;
        // The count and the row are reset so that a repeated call starts over.
        this.filledFrames = 0;
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView frame = new ImageView(getContext());
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(frame, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        thumbnailer.setOnProgressCallback((t, index, bitmap) -> {
            // The callback index picks the child; an index past the row is only counted.
            if (index < getChildCount()) {
                ((ImageView) getChildAt(index)).setImageBitmap(bitmap);
            }
            filledFrames++;
        });
        // The end of the range is duration times 1000, computed as a long so the product cannot
        // overflow an int.
        thumbnailer.setTimeRange(0, duration * 1000L, count);
        thumbnailer.start();
    }

    /** The range's smallest length (milliseconds); the width is the view's. */
    public void initClipAreaOverlay(int width, int minClipDuration) {
        this.minClipDuration = minClipDuration;
    }

    /** Whether every frame was read (or tried), so the row can be scrolled. */
    public boolean isKeyFrameFilled() {
        return filledFrames >= frameCount;
    }

    public void showDragOverlayRange(int startMs, int endMs) {
        // Clamps the range to 0..duration with the end never before the start; for example (-500,
        // 9000) on a 6000 ms video gives 0..6000.
        this.startMs = Math.max(0, startMs);
        this.endMs = Math.min(duration, Math.max(endMs, this.startMs));
        overlayShown = true;
        invalidate();
    }

    /** Shows a range of the length from the video's start. */
    public void showInitClipAreaOverlay(int clipDuration) {
        showDragOverlayRange(0, Math.min(duration, clipDuration));
    }

    public void hideClipAreaOverlay() {
        overlayShown = false;
        invalidate();
    }

    private float xOf(int ms) {
        return duration <= 0 ? 0 : getWidth() * (float) ms / duration;
    }

    private int msOf(float x) {
        // x is clamped to the view, so dragging past either side pins the time at 0 or at
        // duration; for example x=150 on a 300 px view of 6000 ms gives 3000.
        return getWidth() <= 0 ? 0 : Math.round(Math.max(0, Math.min(getWidth(), x)) * duration / getWidth());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!overlayShown) {
            return;
        }
        float left = xOf(startMs);
        float right = xOf(endMs);
        canvas.drawRect(left, 0, right, getHeight(), rangePaint);
        canvas.drawRect(left - edgeWidth / 2f, 0, left + edgeWidth / 2f, getHeight(), edgePaint);
        canvas.drawRect(right - edgeWidth / 2f, 0, right + edgeWidth / 2f, getHeight(), edgePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children only when a down lands within edgeWidth of an edge
        // while the range is shown.
        return overlayShown && ev.getActionMasked() == MotionEvent.ACTION_DOWN && edgeAt(ev.getX()) != 0;
    }

    private int edgeAt(float x) {
        // The start edge is tested first, so when the edges are close together a touch between
        // them grabs the start.
        if (Math.abs(x - xOf(startMs)) <= edgeWidth) {
            return -1;
        }
        if (Math.abs(x - xOf(endMs)) <= edgeWidth) {
            return 1;
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = overlayShown ? edgeAt(event.getX()) : 0;
                if (dragging != 0 && listener != null) {
                    listener.onDragStart();
                }
                // Returning false when no edge was hit leaves the rest of the gesture unhandled by
                // this view.
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                int ms = msOf(event.getX());
                if (dragging < 0) {
                    // Keeps the start at least minClipDuration before the end and not below 0; for
                    // example, with end 5000 and min 1000, a touch at 4500 gives 4000.
                    startMs = Math.max(0, Math.min(ms, endMs - minClipDuration));
                    if (maxClipDuration > 0) {
                        // Applied after the minimum, so it pulls the start forward; with end 5000
                        // and max 3000, a touch at 500 gives 2000.
                        startMs = Math.max(startMs, endMs - maxClipDuration);
                    }
                    if (listener != null) {
                        listener.onClipStartChanged(startMs);
                    }
                } else if (dragging > 0) {
                    // Keeps the end within the video and at least minClipDuration after the start;
                    // if both cannot hold, the video bound wins.
                    endMs = Math.min(duration, Math.max(ms, startMs + minClipDuration));
                    if (maxClipDuration > 0) {
                        // Mirrors the start case: with start 1000 and max 3000, the end cannot
                        // pass 4000.
                        endMs = Math.min(endMs, startMs + maxClipDuration);
                    }
                    if (listener != null) {
                        listener.onClipEndChanged(endMs);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0 && listener != null) {
                    listener.onDragEnd();
                }
                // Cleared so that moves without a new down change nothing.
                dragging = 0;
                return true;
            default:
                return true;
        }
    }
}
