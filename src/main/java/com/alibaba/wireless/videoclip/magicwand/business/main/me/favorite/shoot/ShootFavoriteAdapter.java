/*
 * Feeds favorited shoot templates into a RecyclerView by reading each item by position from a data
 * retriever, which the presenter supplies as its model. No list is held here: the count and each
 * bound item come from the retriever when asked, and every row is a ShootClassifyItemView sharing
 * one click callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.shoot;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify.ShootClassifyItemView;
import com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify.ShootClassifyViewCallback;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IDataRetriever;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.taobao.taopai.material.bean.MaterialDetail;

class ShootFavoriteAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private final IDataRetriever<MaterialDetail> mDataRetriever;
    private final ShootClassifyViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ShootFavoriteAdapter(IDataRetriever<MaterialDetail> dataRetriever, ShootClassifyViewCallback callback) {
        mDataRetriever = dataRetriever;
        mCallback = callback;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is the same view type and clicks from every row reach
        // the same callback.
        ShootClassifyItemView itemView = new ShootClassifyItemView(parent.getContext(), mCallback);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        MaterialDetail data = mDataRetriever.getData(position);
        // The cast holds because onCreateViewHolder only ever builds ShootClassifyItemView rows.
        ShootClassifyItemView itemView = (ShootClassifyItemView) holder.itemView;
        itemView.render(data, position);
    }

    @Override
    public int getItemCount() {
        // The count is read on each query, so after the model is reset a notifyDataSetChanged call
        // brings the list in line with whatever the retriever then reports.
        return mDataRetriever.getTotalCount();
    }
}
