/*
 * Builds its own children in code: a thumbnail strip inset by one handle width on each side, two
 * handle views, a position line and a hidden time label. Positions are milliseconds, mapped
 * linearly to x between the two insets by toProgress and toX. updateViews places the children from
 * leftProgress, rightProgress and currentProgress, and it runs after every change and on each
 * layout. initData must be called before touches do anything, because totalDuration starts at 0
 * and the touch handler refuses events until it is positive.
 */
package com.taobao.taopai.business.module.seekLine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tixel.api.android.TimelineThumbnailer;

import java.util.Locale;

/**
 * The cut timeline: a strip of frames of the video, a left and a right handle that choose the kept
 * range (milliseconds) and a line at the playing position. Dragging a handle seeks the player to
 * it; letting go replays the range from its start, and playback that reaches the right handle
 * starts over from the left one.
 */
public class SeekLineLayout extends FrameLayout {

    /**
     * Every progress the callback receives is a millisecond value cast to int.
     */
    public interface SeekTimelineCallback {
        void seekTo(int progress);

        void restart(int progress, boolean isEnd);

        /** The range would get shorter than the shortest clip allowed. */
        void reachMin(long minDuration);
    }

    /** Shortest range the handles keep, in milliseconds. */
    static final long MIN_DURATION_MS = 1000;

    /**
     * Both the number of equal-width frame views in the strip and the number of frames asked of
     * the thumbnailer.
     */
    private static final int THUMBNAIL_COUNT = 10;

    private final LinearLayout thumbnailStrip;

    private final ImageView leftHandle;

    private final ImageView rightHandle;

    private final android.view.View positionLine;

    private final TextView timeText;

    /**
     * Closed and replaced by the next initData, and closed by onDestroy.
     */
    private TimelineThumbnailer thumbnailer;

    private SeekTimelineCallback callback;

    /**
     * Zero until initData. While it is zero, touches are ignored and every position maps to the
     * left inset.
     */
    private long totalDuration;

    /**
     * Zero or less means there is no upper limit on the range.
     */
    private long maxDuration;

    private long leftProgress;

    private long rightProgress;

    /**
     * The last reported playback time. It can lie outside the range, but the line is always drawn
     * clamped into it.
     */
    private long currentProgress;

    private boolean touchEnable = true;

    private boolean showTime;

    /**
     * Together with autoPlay, decides whether reaching the right handle calls restart.
     */
    private boolean targetPlaying;

    private boolean autoPlay;

    /**
     * The handle picked on the down event, and null between gestures, so moves without a down do
     * nothing.
     */
    private ImageView draggedHandle;

    public SeekLineLayout(Context context) {
        this(context, null);
    }

    public SeekLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The coordinate helpers read the handle width back from the handles' layout params, so
        // the strip margins and the position mapping use the same inset.
        int handleWidth = dp(12);
        thumbnailStrip = new LinearLayout(context);
        LayoutParams stripParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        stripParams.leftMargin = stripParams.rightMargin = handleWidth;
        addView(thumbnailStrip, stripParams);
        // Added after the strip, so the handles draw above it; the line and the label are added
        // later still and draw on top.
        leftHandle = handle(context, handleWidth);
        rightHandle = handle(context, handleWidth);
        positionLine = new android.view.View(context);
        positionLine.setBackgroundColor(Color.WHITE);
        addView(positionLine, new LayoutParams(dp(2), dp(48)));
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(12);
        timeText.setVisibility(GONE);
        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = dp(50);
        addView(timeText, timeParams);
    }

    private ImageView handle(Context context, int width) {
        ImageView handle = new ImageView(context);
        handle.setBackgroundColor(Color.WHITE);
        addView(handle, new LayoutParams(width, dp(48)));
        return handle;
    }

    private int dp(int value) {
        // Rounds to whole pixels, e.g. 12 dp at density 2.75 gives 33 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Handle images and the colour of the range mask; -1 keeps the default. */
    public void setCustomSeekbarRes(int leftRes, int rightRes, int centerRes, int maskColorRes) {
        // Any value of 0 or less keeps the default, not only -1. The white background is cleared
        // so that only the image shows.
        if (leftRes > 0) {
            leftHandle.setBackground(null);
            leftHandle.setImageResource(leftRes);
        }
        if (rightRes > 0) {
            rightHandle.setBackground(null);
            rightHandle.setImageResource(rightRes);
        }
        if (maskColorRes > 0) {
            thumbnailStrip.setBackgroundColor(getResources().getColor(maskColorRes, null));
        }
    }

    /**
     * The video's frames (from the thumbnailer), its duration and the longest range kept (0 or
     * less: no limit), all in milliseconds. The range starts as the whole video, cut to the
     * longest allowed.
     */
    public void initData(TimelineThumbnailer thumbnailer, long totalDuration, long maxDuration) {
        // Closes any earlier thumbnailer before replacing it.
        onDestroy();
        this.thumbnailer = thumbnailer;
        // Negative durations become 0.
        this.totalDuration = Math.max(0, totalDuration);
        this.maxDuration = maxDuration;
        leftProgress = 0;
        // Example: a 30000 ms video with a 15000 ms limit starts as 0 to 15000; with no limit it
        // starts as 0 to 30000.
        rightProgress = maxDuration > 0 ? Math.min(this.totalDuration, maxDuration) : this.totalDuration;
        currentProgress = 0;
        thumbnailStrip.removeAllViews();
        for (int i = 0; i < THUMBNAIL_COUNT; i++) {
            ImageView frame = new ImageView(getContext());
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero width with weight 1 splits the strip evenly among the frames.
            thumbnailStrip.addView(frame, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (thumbnailer != null) {
            // The end of the range is the millisecond duration scaled by 1000.
            thumbnailer.setTimeRange(0, this.totalDuration * 1000, THUMBNAIL_COUNT);
            // Frames arrive one by one through onThumbnail, each with the index of its slot.
            thumbnailer.setOnProgressCallback(this::onThumbnail);
            thumbnailer.start();
        }
        updateViews();
    }

    private void onThumbnail(TimelineThumbnailer thumbnailer, int index, Bitmap bitmap) {
        // Indices outside the strip's slots are dropped.
        if (index >= 0 && index < thumbnailStrip.getChildCount()) {
            ((ImageView) thumbnailStrip.getChildAt(index)).setImageBitmap(bitmap);
        }
    }

    public long getLeftProgress() {
        return leftProgress;
    }

    public long getRightProgress() {
        return rightProgress;
    }

    public void setSeekTimelineCallback(SeekTimelineCallback callback) {
        this.callback = callback;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
        timeText.setVisibility(showTime ? VISIBLE : GONE);
        updateViews();
    }

    public void setTargetPlaying(boolean targetPlaying) {
        this.targetPlaying = targetPlaying;
    }

    /** Whether playback reaching the right handle starts over at the left one. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Back to the start of the range (after playback completed). */
    public void positionAnim() {
        // Moves only the line; the callback is not told.
        currentProgress = leftProgress;
        updateViews();
    }

    public void updateCurrentTimeMillis(int timeMillis) {
        currentProgress = timeMillis;
        updateViews();
        // Restart fires only when playing or auto play is on, the time has reached the right
        // handle and the range is not empty. isEnd is true here and false after a drag.
        if (timeMillis >= rightProgress && rightProgress > leftProgress && callback != null
                && (targetPlaying || autoPlay)) {
            callback.restart((int) leftProgress, true);
        }
    }

    public void updateCurrentTimeMillis(Integer timeMillis) {
        // Unboxes the value, so a null argument throws NullPointerException.
        updateCurrentTimeMillis(timeMillis.intValue());
    }

    public void onDestroy() {
        if (thumbnailer != null) {
            // Clearing the field makes a second call do nothing.
            thumbnailer.close();
            thumbnailer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means no further events of that gesture arrive here.
        if (!touchEnable || totalDuration <= 0) {
            return false;
        }
        long progress = toProgress(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle is taken, the left one on a tie. Example: at 4000 ms with
                // handles at 1000 and 9000, the left one wins, 3000 against 5000.
                draggedHandle = Math.abs(progress - leftProgress) <= Math.abs(progress - rightProgress)
                        ? leftHandle : rightHandle;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedHandle != null && callback != null) {
                    // Sent only if a handle was chosen on the down event. Playback always restarts
                    // from the left handle, even after dragging the right one.
                    callback.restart((int) leftProgress, false);
                }
                draggedHandle = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the dragged handle, keeping the range between the shortest and the longest allowed. */
    private void moveHandle(long progress) {
        if (draggedHandle == null) {
            return;
        }
        // The shortest range is one second, or the whole video if that is shorter, so a short
        // video can still be kept whole.
        long min = Math.min(MIN_DURATION_MS, totalDuration);
        if (draggedHandle == leftHandle) {
            // Example with right at 5000 ms and min 1000: a drag to 4600 leaves left at 4000 and
            // reports reachMin.
            long left = Math.max(0, Math.min(progress, rightProgress - min));
            if (progress > rightProgress - min && callback != null) {
                callback.reachMin(min);
            }
            // Pulls the right handle along when the range would exceed the longest allowed.
            // Example: with max 10000 and right at 20000, moving left to 6000 moves right to
            // 16000.
            if (maxDuration > 0 && rightProgress - left > maxDuration) {
                rightProgress = left + maxDuration;
            }
            leftProgress = left;
        } else {
            // Mirrors the left case: kept at least min after the left handle and at most at the
            // video's end.
            long right = Math.min(totalDuration, Math.max(progress, leftProgress + min));
            if (progress < leftProgress + min && callback != null) {
                callback.reachMin(min);
            }
            if (maxDuration > 0 && right - leftProgress > maxDuration) {
                // Pushes the left handle along so that the range stays within maxDuration.
                leftProgress = right - maxDuration;
            }
            rightProgress = right;
        }
        updateViews();
        if (callback != null) {
            // Seeks to whichever handle moved, after the views have been placed.
            callback.seekTo((int) (draggedHandle == leftHandle ? leftProgress : rightProgress));
        }
    }

    private long toProgress(float x) {
        int handleWidth = leftHandle.getLayoutParams().width;
        // The track width leaves out the two handle insets.
        float width = getWidth() - 2 * handleWidth;
        // Before layout the width is 0, so any touch maps to the start.
        if (width <= 0) {
            return 0;
        }
        // Example: a 600 px view with 30 px handles has a 540 px track; x 300 gives fraction 0.5,
        // which is 15000 of a 30000 ms video. Touches over a handle clamp to 0 or to the end.
        float fraction = Math.max(0, Math.min(1, (x - handleWidth) / width));
        return Math.round(fraction * totalDuration);
    }

    private float toX(long progress) {
        int handleWidth = leftHandle.getLayoutParams().width;
        float width = getWidth() - 2 * handleWidth;
        // The inverse of toProgress: 15000 of 30000 ms in a 540 px track gives 30 + 270 = 300.
        return totalDuration <= 0 ? handleWidth : handleWidth + width * progress / totalDuration;
    }

    private void updateViews() {
        int handleWidth = leftHandle.getLayoutParams().width;
        // The left handle sits just left of its time and the right handle just right of its own,
        // so both hug the kept range from outside.
        leftHandle.setX(toX(leftProgress) - handleWidth);
        rightHandle.setX(toX(rightProgress));
        // The line is clamped into the kept range.
        positionLine.setX(toX(Math.max(leftProgress, Math.min(currentProgress, rightProgress))));
        if (showTime) {
            // Example: 1500 and 12000 ms show as 1.5s - 12.0s.
            timeText.setText(String.format(Locale.US, "%.1fs - %.1fs", leftProgress / 1000f, rightProgress / 1000f));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Positions depend on getWidth, so they are recomputed once the size is known.
        updateViews();
    }
}
