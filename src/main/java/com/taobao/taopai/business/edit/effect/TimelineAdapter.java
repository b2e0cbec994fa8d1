/*
 * A horizontal list of fixed-width cells, one per started second of video. progress, in seconds,
 * is kept in step both ways: the scroll listener derives it from the scroll offset, and
 * onTimeChanged scrolls the list to the player's time. EffectTrackVisualizer reads getProgress and
 * getFrameWidth to place its bands.
 */
package com.taobao.taopai.business.edit.effect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.tixel.api.android.Thumbnailer;

/**
 * The video's timeline: one frame cell per second, laid out horizontally. The progress (seconds)
 * is where the timeline's centre stands after scrolling.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.FrameHolder> {

    static class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(View view) {
            super(view);
        }
    }

    private final Context context;

    /**
     * 40 dp per second; at density 3 that is 120 px.
     */
    private final int frameWidth;

    /**
     * The video's length in seconds; getItemCount rounds it up.
     */
    private float max;

    private float progress;

    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // For example, a 300 px offset at 120 px per second gives 2.5 s, clamped to between 0
            // and max.
            progress = Math.max(0, Math.min(max, view.computeHorizontalScrollOffset() / (float) frameWidth));
        }
    };

    public TimelineAdapter(Context context, Thumbnailer thumbnailer) {
        this.context = context;
        this.frameWidth = Math.round(40 * context.getResources().getDisplayMetrics().density);
    }

    /** Width of one second of the timeline, in pixels. */
    public int getFrameWidth() {
        return frameWidth;
    }

    /** The video's length in seconds. */
    public void setMax(float max) {
        this.max = max;
        notifyDataSetChanged();
    }

    /** The player reached the time (seconds): the timeline follows. */
    public void onTimeChanged(float time) {
        // Following only while the list is idle keeps playback from fighting a drag or fling.
        // Example: progress 2.0 and time 2.5 at 120 px per second scroll 60 px.
        if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.scrollBy(Math.round((time - progress) * frameWidth), 0);
        }
        // Set even when no scroll happened; it also overrides the value the scroll listener just
        // derived.
        progress = Math.max(0, Math.min(max, time));
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        recyclerView = view;
        // A layout manager the caller has already set is kept.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        view.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        // Dropping the listener and the list keeps the adapter from driving a list it no longer
        // serves.
        view.removeOnScrollListener(scrollListener);
        recyclerView = null;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fixed cell width is what lets scroll offset divided by frameWidth map to seconds.
        frame.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FrameHolder(frame);
    }

    /**
     * Cells show no frame; clearing the image drops whatever a recycled cell still held.
     */
    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
        ((ImageView) holder.itemView).setImageDrawable(null);
    }

    /** One cell per started second. */
    @Override
    public int getItemCount() {
        // For example, max 7.2 gives 8 cells, and max 0 gives none.
        return (int) Math.ceil(max);
    }
}
