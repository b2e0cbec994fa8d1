/*
 * Feeds a vertical list of shoot templates from an IDataRetriever. Every position but the last is
 * shown as a ShootClassifyItemView and the last as a load-more footer. Item counts and data come
 * straight from the retriever, and each item view routes its clicks to the shared
 * ShootClassifyViewCallback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot.classify;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IDataRetriever;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.ItemLoadMore;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.taobao.taopai.material.bean.MaterialDetail;

class ShootClassifyAdapter extends RecyclerView.Adapter {

    private final IDataRetriever<MaterialDetail> mDataRetriever;
    private final ShootClassifyViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    ShootClassifyAdapter(IDataRetriever<MaterialDetail> dataProvider, ShootClassifyViewCallback callback) {
        mDataRetriever = dataProvider;
        mCallback = callback;
    }

    /**
     * Used by the list's exposure reporting; it forwards to the retriever with no bounds check of
     * its own.
     */
    public MaterialDetail getData(int pos) {
        return mDataRetriever.getData(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView;
        // Type 0 gets a full-width, wrap-height template row; type 10000 gets an ItemLoadMore
        // sized to the screen width and UIConst.dp48 high. getItemViewType returns only these two,
        // so the default branch is reached only if a caller asks for some other type.
        switch (viewType) {
            case 0:
                contentView = new ShootClassifyItemView(parent.getContext(), mCallback);
                ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentView.setLayoutParams(params2);
                break;
            case 10000:
                contentView = new ItemLoadMore(parent.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(), UIConst.dp48);
                contentView.setLayoutParams(params);
                break;
            default:
                throw new RuntimeException("view type invalid");
        }
        return new CommonViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only template rows are bound, since the footer needs no data. The position serves
        // directly as the data index because the footer sits at the end and shifts nothing before
        // it.
        if (getItemViewType(position) == 0) {
            int dataPos = position;
            MaterialDetail data = mDataRetriever.getData(dataPos);
            ShootClassifyItemView itemView = (ShootClassifyItemView) holder.itemView;
            itemView.render(data, position);
        }
    }

    @Override
    public int getItemCount() {
        // The footer is counted inside the retriever total rather than added to it: with a total
        // of 5, positions 0 to 3 are templates and 4 is the footer; with 1 only the footer shows;
        // with 0 nothing shows.
        return mDataRetriever.getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        // the last position holds the load-more footer
        if (position == getItemCount() - 1) {
            return 10000;
        } else {
            return 0;
        }
    }
}
