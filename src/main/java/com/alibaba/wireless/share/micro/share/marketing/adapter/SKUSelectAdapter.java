/*
 * Binds a list of SKUTabInfo to RecyclerView rows inflated from sku_select_single_item_layout,
 * each row filled by SKUSelectViewHolder. setData swaps in a new list and refreshes all rows. A
 * row click hands its bound position to the OnItemClickListener, if one is set.
 */
package com.alibaba.wireless.share.micro.share.marketing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.micro.share.marketing.listener.OnItemClickListener;
import com.alibaba.wireless.share.micro.share.marketing.model.SKUTabInfo;
import com.alibaba.wireless.share.micro.share.marketing.vh.SKUSelectViewHolder;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个sku渠道选择的adapter
 */
public class SKUSelectAdapter extends AliRecyclerAdapter {

    // 绑定的数据
    private List<SKUTabInfo> mData;

    private OnItemClickListener mListener;

    private LayoutInflater mLayoutInflater;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public SKUSelectAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        // Starting with an empty list means getDataItemCount returns 0 before setData is called.
        mData = new ArrayList<>();
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(List<SKUTabInfo> data) {
        // A null argument is ignored, so the previous list and its rows stay as they were.
        if (data == null) {
            return;
        }
        // The caller's list is kept by reference, not copied, so later changes to it appear on the
        // next refresh.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getDataItemCount() {
        return mData.size();
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int type) {
        View view = mLayoutInflater.inflate(R.layout.sku_select_single_item_layout, viewGroup, false);
        return new SKUSelectViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder aliViewHolder, final int position) {
        SKUTabInfo tabInfo = mData.get(position);
        SKUSelectViewHolder holder = (SKUSelectViewHolder)aliViewHolder;
        holder.setSkuInfo(tabInfo);
        // The click reports the position captured when this row was bound, and it does nothing
        // while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }
}
