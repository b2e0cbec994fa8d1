/*
 * Turns a paged retriever of template details into a RecyclerView list with two kinds of rows. The
 * last counted position becomes a load-more footer and every other position becomes a template
 * card. The card type's callback is handed to each card it creates, so card clicks reach whoever
 * built the adapter. Item count and item data both come straight from the retriever, so the
 * adapter keeps no copy of the list.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify;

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

class CutClassifyAdapter extends RecyclerView.Adapter {

    private final CutClassifyViewCallback mCallback;
    private final IDataRetriever<MaterialDetail> mDataRetriever;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    CutClassifyAdapter(IDataRetriever<MaterialDetail> dataRetriever, CutClassifyViewCallback callback) {
        mDataRetriever = dataRetriever;
        mCallback = callback;
    }

    public MaterialDetail getData(int pos) {
        return mDataRetriever.getData(pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // Type 0 and type 10000 are the only values getItemViewType returns.
            case 0:
                view = new CutClassifyItemView(parent.getContext(), mCallback);
                break;
            // load-more footer
            case 10000:
                view = new ItemLoadMore(parent.getContext());
                // The footer spans the full screen width at a fixed 48dp height.
                view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(), UIConst.dp48));
                break;
            default:
                // Any other view type fails at once instead of producing an unbound holder.
                throw new RuntimeException("view type invalid");
        }
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checking the type first keeps footer holders out of the cast below.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            MaterialDetail data = mDataRetriever.getData(position);
            ((CutClassifyItemView) (holder.itemView)).render(data, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataRetriever.getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a total count of 5, positions 0 to 3 are cards and position 4 is the footer. With a
        // count of 0 there are no positions, so neither branch runs.
        return position == getItemCount() - 1 ? 10000 : 0;
    }

}
