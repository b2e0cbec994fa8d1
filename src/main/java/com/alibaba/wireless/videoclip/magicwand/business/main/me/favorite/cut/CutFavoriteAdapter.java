/*
 * Feeds favorited cut templates into a RecyclerView by reading each item by position from a data
 * retriever, which the presenter supplies as its model. The adapter keeps no list of its own: the
 * item count and every bound item come from the retriever when asked, and each row is a
 * CutClassifyItemView wired to one shared click callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite.cut;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify.CutClassifyItemView;
import com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify.CutClassifyViewCallback;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IDataRetriever;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.taobao.taopai.material.bean.MaterialDetail;

class CutFavoriteAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private final IDataRetriever<MaterialDetail> mDataRetriever;
    private final CutClassifyViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    CutFavoriteAdapter(IDataRetriever<MaterialDetail> dataRetriever, CutClassifyViewCallback callback) {
        mDataRetriever = dataRetriever;
        mCallback = callback;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is the same view type and clicks from every row reach
        // the same callback.
        CutClassifyItemView itemView = new CutClassifyItemView(parent.getContext(), mCallback);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        MaterialDetail data = mDataRetriever.getData(position);
        // The cast holds because onCreateViewHolder only ever builds CutClassifyItemView rows.
        CutClassifyItemView itemView = (CutClassifyItemView) holder.itemView;
        itemView.render(data, position);
    }

    @Override
    public int getItemCount() {
        // The count is read on each query, so after the model is reset a notifyDataSetChanged call
        // brings the list in line with whatever the retriever then reports.
        return mDataRetriever.getTotalCount();
    }
}
