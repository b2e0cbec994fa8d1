/*
 * Shows a VideoListModel's clips as a horizontal strip of square thumbnails and lets a tap pick
 * the selected clip. The model is read on every bind, and any property change on it redraws all
 * rows, so the model is the only state the rows depend on.
 */
package com.taobao.taopai.business.record;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.tixel.api.android.Thumbnailer;
import com.taobao.tixel.dom.v1.VideoTrack;

/**
 * The clips of a VideoListModel as a strip of thumbnails; a tap selects the clip, and the
 * selected one is framed.
 */
public class ClipListAdapter extends RecyclerView.Adapter<ClipListAdapter.ClipHolder> {

    /**
     * Adds nothing to the base holder; the row view itself is the ImageView.
     */
    static class ClipHolder extends RecyclerView.ViewHolder {
        ClipHolder(ImageView view) {
            super(view);
        }
    }

    private final VideoListModel model;

    private final Thumbnailer thumbnailer;

    public ClipListAdapter(VideoListModel model, Thumbnailer thumbnailer) {
        this.model = model;
        this.thumbnailer = thumbnailer;
        // Any property id, selection or list change alike, rebinds every row rather than only the
        // changed ones.
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A layout manager set by the caller is kept; only a bare RecyclerView gets the horizontal
        // one.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @NonNull
    @Override
    public ClipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 56dp in pixels, e.g. density 2.75 gives 154 px; rows stay square at that size.
        int size = Math.round(56 * parent.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBackgroundColor(Color.DKGRAY);
        return new ClipHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClipHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        VideoTrack track = model.getItem(position);
        boolean selected = position == model.getCurrentIndex();
        // The selected row's 2dp padding lets the white background show as a frame, e.g. 6 px at
        // density 2.75.
        int padding = selected ? Math.round(2 * view.getResources().getDisplayMetrics().density) : 0;
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(selected ? Color.WHITE : Color.DKGRAY);
        // Clearing the image and tagging the view with its track lets a recycled view ignore a
        // thumbnail that arrives for its previous clip.
        view.setImageDrawable(null);
        view.setTag(track);
        if (track != null && thumbnailer != null) {
            // The in-point is scaled by 1,000,000 before the request, e.g. 1.5 becomes 1500000.
            thumbnailer.requestThumbnail(track.getPath(), (long) (track.getInPoint() * 1000000L),
                    view.getLayoutParams().width, bitmap -> {
                        if (view.getTag() == track) {
                            view.setImageBitmap(bitmap);
                        }
                    });
        }
        // The position is read at tap time; NO_POSITION (-1) makes the model clear its selection.
        view.setOnClickListener(v -> model.select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return model.getItemCount();
    }
}
