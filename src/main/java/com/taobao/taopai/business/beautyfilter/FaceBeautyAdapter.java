/*
 * RecyclerView adapter that shows face-shape templates as rounded cover images with titles. Each
 * bound row shows a cover overlay and a check mark, and enables its title, only when the item's
 * chooseCount is 1. Any other value shows the item as not chosen. A tap on a cover passes its
 * position to the FilterInterface set through setFilterInterface. The adapter never changes the
 * selection itself, so the caller must update chooseCount and refresh the list.
 */
package com.taobao.taopai.business.beautyfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.embed.ImageSupport;

import java.util.List;

public class FaceBeautyAdapter extends RecyclerView.Adapter<FaceBeautyAdapter.FilterViewHolder> {

    private List<FaceTemplateManager.TPFaceInfo> mFaceInfoLists;
    private Context mContext;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it appear after the list is
     * refreshed.
     */
    public FaceBeautyAdapter(Context context, List<FaceTemplateManager.TPFaceInfo> list) {
        mFaceInfoLists = list;
        mContext = context;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taopai_item_recorder_face_type, parent, false);

        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        // A null entry returns early, which leaves the recycled holder showing whatever the
        // previous item bound, including its click listener.
        FaceTemplateManager.TPFaceInfo info = mFaceInfoLists.get(position);

        if (info == null) {
            return;
        }

        // The corner radius is read from a dimension resource through the stored context.
        ImageOptions options = new ImageOptions.Builder().setBorderRadius(mContext, R.dimen.taopai_face_detail_corner_radius)
                .build();
        ImageSupport.setImageOptions(holder.mCoverImageView, options);
        ImageSupport.setImageResource(holder.mCoverImageView, info.drawableId);

        holder.mTitleTextView.setText(info.name);
        // Only exactly 1 counts as chosen, so 0 and 2 both show the item as not chosen.
        if (info.chooseCount == 1) {
            holder.mCoverView.setVisibility(View.VISIBLE);
            holder.selectView.setVisibility(View.VISIBLE);
            holder.mTitleTextView.setEnabled(true);
        } else {
            // The overlay stays INVISIBLE and keeps its space, while the check mark is GONE and
            // takes none.
            holder.mCoverView.setVisibility(View.INVISIBLE);
            holder.selectView.setVisibility(View.GONE);
            holder.mTitleTextView.setEnabled(false);
        }

        // A new listener is made on each bind and captures the position at bind time. The
        // interface must be set before the first tap, because it is called without a null check.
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

    /**
     * Inner holder that looks up the four row views once, so that binding does not search the
     * layout again.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private ImageView mCoverImageView;
        private TextView mTitleTextView;
        private ImageView selectView;
        private View mCoverView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            mCoverImageView = itemView.findViewById(R.id.filter_imageview);
            mTitleTextView = itemView.findViewById(R.id.filter_textview);
            mCoverView = itemView.findViewById(R.id.filter_choose_coverview);
            selectView = (ImageView) itemView.findViewById(R.id.filter_choose_imageview);
        }
    }

    /**
     * Receives the adapter position of the tapped cover.
     */
    public interface FilterInterface {
        void onItemChoosed(int position);
    }

    FilterInterface mFilterInterface;

    public void setFilterInterface(FilterInterface filterInterface) {
        mFilterInterface = filterInterface;
    }
}
