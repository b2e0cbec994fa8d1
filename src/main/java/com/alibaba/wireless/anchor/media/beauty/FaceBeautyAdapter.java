/*
 * RecyclerView adapter that shows face templates as image-and-title items. An item counts as
 * chosen when its chooseCount is 1; it then shows a cover view and enables the title, and
 * otherwise hides the cover and disables the title. Tapping the image reports the item's position
 * to a FilterInterface set from outside, which must be set before any tap.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;

import java.util.List;

public class FaceBeautyAdapter extends RecyclerView.Adapter<FaceBeautyAdapter.FilterViewHolder> {

    private List<FaceTemplateManager.TPFaceInfo> mFaceInfoLists;
    FilterInterface mFilterInterface;
    private Context mContext;

    public FaceBeautyAdapter(Context context, List<FaceTemplateManager.TPFaceInfo> faceInfoLists) {

        mFaceInfoLists = faceInfoLists;
        mContext = context;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kb_item_face_type, parent, false);

        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        FaceTemplateManager.TPFaceInfo fi = mFaceInfoLists.get(position);
        // A null entry returns early, leaving the recycled holder showing whatever it displayed
        // before.
        if(fi == null) return;

        holder.mCoverImageView.setImageResource(fi.drawableId);

        holder.mTitleTextView.setText(fi.name);
        // Only exactly 1 counts as chosen; 0, 2 or any other value renders as unchosen. INVISIBLE
        // keeps the cover's space, so the item's size stays fixed.
        if(fi.chooseCount == 1) {
            holder.mCoverView.setVisibility(View.VISIBLE);
            holder.mTitleTextView.setEnabled(true);
        } else {
            holder.mCoverView.setVisibility(View.INVISIBLE);
            holder.mTitleTextView.setEnabled(false);
        }

        // A new listener is attached on every bind and captures this bind's position.
        holder.mCoverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterInterface.onItemChoosed(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFaceInfoLists.size();
    }

    public void setFilterInterface(FilterInterface filterInterface) {
        mFilterInterface = filterInterface;
    }

    public interface FilterInterface {
        void onItemChoosed(int position);
    }

    /**
     * Caches the three child views, looked up once per inflated item.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mCoverImageView;
        private TextView mTitleTextView;

        private View mCoverView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            mCoverImageView = (ImageView) itemView.findViewById(R.id.filter_imageview);
            mTitleTextView = (TextView) itemView.findViewById(R.id.filter_textview);
            mCoverView = itemView.findViewById(R.id.filter_choose_coverview);
        }
    }
}
