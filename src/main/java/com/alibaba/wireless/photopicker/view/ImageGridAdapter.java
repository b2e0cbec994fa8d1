/*
 * Binds Image entries to a RecyclerView grid. FULL_ITEM entries become label rows that the
 * constructor's span lookup stretches across every column; the others become image cells with a
 * selection indicator. Selection is held twice, in mSelectedImages for order and in mSelectedHash
 * keyed by path for lookup, and select, unSelect and handleChooseAction update both together with
 * Image.isSelected. A tap on the indicator toggles the picture, refuses with the max dialog when
 * mMaxCount pictures are already selected, and then reports the whole selection to the
 * OnIndicatorClickListener. Subclasses can supply their own ImageViewHolder through
 * getImageViewHolder.
 */
package com.alibaba.wireless.photopicker.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.photopicker.model.Image;
import com.alibaba.wireless.photopicker.util.PhotoNav;
import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The photo picker's grid: pictures with a selection indicator, and label rows ("FULL_ITEM")
 * across the whole grid. At most mMaxCount pictures can be selected; the selection is kept in
 * order in mSelectedImages and by path in mSelectedHash.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types; both the span lookup and onCreateViewHolder branch on them.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_FULL_ITEM = 1;

    protected Activity mContext;
    protected int mMaxCount;
    protected List<Image> mImages = new ArrayList<>();
    protected ArrayList<Image> mSelectedImages = new ArrayList<>();
    /**
     * Keyed by path, so entries with the same path count as one selection.
     */
    protected Map<String, Image> mSelectedHash = new HashMap<>();
    protected OnIndicatorClickListener mIndicatorClick;
    /**
     * Never changed here; a subclass can clear it to hide every indicator.
     */
    protected boolean showSelectIndicator = true;

    public ImageGridAdapter(Activity context, int maxCount, final GridLayoutManager gridLayoutManager) {
        mContext = context;
        mMaxCount = maxCount;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 4 columns, a label row takes all 4 spans and a picture takes 1.
                return getItemViewType(position) == TYPE_FULL_ITEM ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    public void setData(List<Image> images) {
        // The list is kept, not copied, so the activity's mAllImages and this adapter share it.
        mImages = images == null ? new ArrayList<Image>() : images;
        notifyDataSetChanged();
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        mIndicatorClick = listener;
    }

    public ArrayList<Image> getAllSelect() {
        // This is the adapter's own list, not a copy, so changing it changes the selection order.
        return mSelectedImages;
    }

    /**
     * Unlike a tap, this ignores mMaxCount and does not call the listener; indexOf finds the row
     * by Image.equals (path and type).
     */
    public void select(Image image) {
        if (!mSelectedHash.containsKey(image.mPath)) {
            mSelectedHash.put(image.mPath, image);
            mSelectedImages.add(image);
            image.isSelected = true;
            notifyItemChanged(mImages.indexOf(image));
        }
    }

    public void unSelect(Image image) {
        if (mSelectedHash.containsKey(image.mPath)) {
            mSelectedHash.remove(image.mPath);
            mSelectedImages.remove(image);
            image.isSelected = false;
            notifyItemChanged(mImages.indexOf(image));
        }
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mImages.get(position).isFullItem() ? TYPE_FULL_ITEM : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_FULL_ITEM) {
            return new LabelViewHolder(inflater.inflate(R.layout.photo_pick_label_item, parent, false));
        }
        return getImageViewHolder(inflater.inflate(R.layout.photo_pick_image_item, parent, false));
    }

    protected ImageViewHolder getImageViewHolder(View view) {
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Image image = mImages.get(position);
        if (holder instanceof LabelViewHolder) {
            ((LabelViewHolder) holder).label.setText(image.mPath);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(image, position);
        }
    }

    public interface OnIndicatorClickListener {
        void onIndicatorClick(ArrayList<Image> selectedImages, int index);
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        LabelViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.photo_pick_label);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        protected View indicatorlayout;
        protected ImageView indicatorimage;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.photo_pick_image);
            indicatorlayout = itemView.findViewById(R.id.photo_pick_indicator_layout);
            indicatorimage = itemView.findViewById(R.id.photo_pick_indicator);
        }

        void bind(final Image data, final int index) {
            ImageService imageService = ServiceManager.get(ImageService.class);
            if (imageService != null) {
                imageService.bindImage(image, data.mPath);
            }
            // Holders are reused, so the click listener is set again on each bind to capture this
            // entry and its position.
            indicatorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleChooseAction(data, index);
                }
            });
            updateChooseState(data);
        }

        /** Selects or unselects the picture tapped, within the picker's maximum. */
        protected void handleChooseAction(Image data, int index) {
            // Already selected: the hash gives back the stored Image, and that same object is
            // removed from the ordered list.
            if (mSelectedHash.containsKey(data.mPath)) {
                mSelectedImages.remove(mSelectedHash.remove(data.mPath));
                data.isSelected = false;
            } else {
                // With mMaxCount 9 and 9 already selected, 10 > 9, so the dialog shows and neither
                // the selection nor the listener is touched.
                if (mSelectedImages.size() + 1 > mMaxCount) {
                    PhotoNav.showMaxDialog(mContext, mMaxCount);
                    return;
                }
                mSelectedImages.add(data);
                mSelectedHash.put(data.mPath, data);
                data.isSelected = true;
            }
            if (mIndicatorClick != null) {
                mIndicatorClick.onIndicatorClick(mSelectedImages, index);
            }
            // Only this cell's indicator is redrawn; no notify call goes to the adapter.
            updateChooseState(data);
        }

        protected void updateChooseState(Image data) {
            indicatorlayout.setVisibility(showSelectIndicator ? View.VISIBLE : View.GONE);
            indicatorimage.setImageResource(data.isSelected ? R.drawable.photo_pick_selected : R.drawable.photo_pick_nomral);
        }
    }
}
