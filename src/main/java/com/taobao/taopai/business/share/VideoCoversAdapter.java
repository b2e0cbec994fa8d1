/*
 * Backs a horizontal strip of square cover thumbnails, one per CoverData in the list. Frames
 * arrive later through setBitmap, selection goes through selectCover, and taps on an item go
 * through selectCover as well. Each CoverData's selected flag is the only selection state, and
 * onBindViewHolder draws it as a white border. The cover listener is told whenever a selection is
 * made, and again when a selected cover's frame arrives, so the page gets a bitmap even if it was
 * still loading when selected.
 */
package com.taobao.taopai.business.share;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.taopai.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of cover candidates (one frame per time) on the cover page; one is selected at a
 * time, and selecting one hands its frame and time to the page.
 */
public class VideoCoversAdapter extends RecyclerView.Adapter<VideoCoversAdapter.CoverHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnCoverSelectedListener {
        void onCoverSelect(Bitmap bitmap, int timestamp);
    }

    /**
     * One candidate: its time, whether it is selected, and its frame, which is null until
     * setBitmap supplies it.
     */
    public static class CoverData {
        /** Milliseconds into the video. */
        public final int time;

        public boolean selected;

        public Bitmap bitmap;

        public CoverData(int time, boolean selected) {
            this.time = time;
            this.selected = selected;
        }
    }

    static class CoverHolder extends RecyclerView.ViewHolder {
        CoverHolder(ImageView view) {
            super(view);
        }
    }

    private List<CoverData> coverDataList;

    private OnItemClickListener onItemClickListener;

    private OnCoverSelectedListener onCoverSelectedListener;

    public VideoCoversAdapter(RecyclerView recyclerView, List<CoverData> coverDataList) {
        // A null list becomes an empty list, so getItemCount and the loops never meet null.
        this.coverDataList = coverDataList != null ? coverDataList : new ArrayList<>();
        // Sets only the horizontal layout manager; attaching the adapter to the view is left to
        // the caller.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setCoverDataList(List<CoverData> coverDataList) {
        // Only swaps the list; no change notification is sent from here, so the caller must
        // refresh the view.
        this.coverDataList = coverDataList != null ? coverDataList : new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCoverSelectedListener(OnCoverSelectedListener listener) {
        this.onCoverSelectedListener = listener;
    }

    /** The frame of a cover has arrived; a selected cover's frame goes to the page at once. */
    public void setBitmap(int position, Bitmap bitmap) {
        // The position must be inside the list, or get throws; the item is not redrawn here.
        CoverData data = coverDataList.get(position);
        data.bitmap = bitmap;
        if (data.selected && onCoverSelectedListener != null) {
            onCoverSelectedListener.onCoverSelect(bitmap, data.time);
        }
    }

    /** Selects the cover at the position; -1 selects none. */
    public void selectCover(int position) {
        // Only items whose flag actually changes are redrawn; e.g. moving from 0 to 2 redraws
        // items 0 and 2, and every other item is untouched.
        for (int i = 0; i < coverDataList.size(); i++) {
            CoverData data = coverDataList.get(i);
            boolean selected = i == position;
            if (data.selected != selected) {
                data.selected = selected;
                notifyItemChanged(i);
            }
        }
        // Reports even when the item was already selected; the bitmap may still be null, and
        // setBitmap then delivers the frame once it arrives.
        if (position >= 0 && position < coverDataList.size() && onCoverSelectedListener != null) {
            CoverData data = coverDataList.get(position);
            onCoverSelectedListener.onCoverSelect(data.bitmap, data.time);
        }
    }

    @NonNull
    @Override
    public CoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each item is a square of this dimension, filled by centre crop.
        int size = parent.getResources().getDimensionPixelSize(R.dimen.taopai_poster_image_size);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new CoverHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverHolder holder, int position) {
        CoverData data = coverDataList.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageBitmap(data.bitmap);
        view.setBackgroundColor(data.selected ? Color.WHITE : Color.TRANSPARENT);
        // The padding lets the white background show as a border; e.g. density 2.75 rounds to 3,
        // giving 6 px.
        int padding = data.selected ? 2 * Math.round(view.getResources().getDisplayMetrics().density) : 0;
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            // The position is read at click time because the bound position goes stale after
            // moves; NO_POSITION means the item is gone, and the tap is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            selectCover(adapterPosition);
            // The item listener runs after the selection has been applied.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return coverDataList.size();
    }
}
