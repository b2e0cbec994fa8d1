/*
 * Feeds the checked images to a RecyclerView. Each row shows a thumbnail loaded through Pissarro's
 * image loader, and the row at the checked position is drawn as activated. Callers edit the list
 * through replace, add and remove, each of which sends the matching change notification, and they
 * move the highlight with setChecked. Row clicks are forwarded to an
 * AdapterView.OnItemClickListener along with the adapter position.
 */
package com.taobao.taopai.business.image.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.Pissarro;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.util.Collections;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link RecyclerView.Adapter} used to show the images which are checked.
 *
 */
public class BottomPreviewAdapter extends RecyclerView.Adapter<BottomPreviewAdapter.BottomViewHolder> {

    /**
     * replace stores the caller's list itself, not a copy. Later add and remove calls therefore
     * change that same list object.
     */
    private List<MediaImage> mCheckedList = new ArrayList<>();

    private LayoutInflater mInflater;

    /**
     * Built once and shared by every binding: thumbnail loading with the size overridden to 300 by
     * 300.
     */
    private ImageOptions mOptions = new ImageOptions.Builder().asThembnail()
            .override(300, 300)
            .build();

    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * -1 means no row is activated, since no adapter position equals -1.
     */
    private int mCheckedPostion = -1;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BottomPreviewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void replace(List<MediaImage> checkedList) {
        mCheckedList = checkedList;
        notifyDataSetChanged();
    }

    public void add(MediaImage mediaImage) {
        mCheckedList.add(mediaImage);
        notifyItemInserted(mCheckedList.size() - 1);
    }

    public void remove(MediaImage image) {
        // The index is looked up before removal because afterwards the image is gone from the
        // list. It tells RecyclerView which slot to animate away.
        int index = mCheckedList.indexOf(image);
        mCheckedList.remove(image);
        notifyItemRemoved(index);

    }

    public void setChecked( int position) {
        mCheckedPostion = position;
        // A full refresh rebinds every visible row, so both the previously activated row and the
        // new one update their activated state.
        notifyDataSetChanged();
    }

    public int getChecked() {
        return mCheckedPostion;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.taopai_bottom_item, parent, false);
        return new BottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BottomViewHolder holder, int position) {
        MediaImage mediaImage = mCheckedList.get(position);
        Pissarro.getImageLoader()
                .display(mediaImage.getPath(), mOptions, holder.mImageView);
        // The activated state is set on every bind, so a recycled holder never keeps the highlight
        // of the row it showed before.
        holder.itemView.setActivated(position == mCheckedPostion);
    }

    @Override
    public int getItemCount() {
        return Collections.isEmpty(mCheckedList) ? 0 : mCheckedList.size();
    }

    public class BottomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView mImageView;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public BottomViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mImageView = itemView.findViewById(R.id.bottom_image);
        }

        @Override
        public void onClick( View v) {
            if (mOnItemClickListener != null) {
                // The AdapterView argument is null, and the adapter position is passed as both
                // position and id. That position can be RecyclerView.NO_POSITION (-1) while a
                // layout is pending, so listeners must check the range.
                mOnItemClickListener.onItemClick(null, v, getAdapterPosition(),
                        getAdapterPosition());
            }
        }
    }

}
