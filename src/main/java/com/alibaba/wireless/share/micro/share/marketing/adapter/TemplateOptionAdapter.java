/*
 * Shows template options in a RecyclerView, one TemplateOptionViewHolder per TemplateOptionModel,
 * inflated from template_option_item_layout. Row clicks are reported by position to the listener
 * given to setOnItemClickListener. The model list is held by reference, so the adapter reflects
 * changes the caller makes to it once the view refreshes.
 */
package com.alibaba.wireless.share.micro.share.marketing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.micro.share.marketing.listener.OnItemClickListener;
import com.alibaba.wireless.share.micro.share.marketing.model.TemplateOptionModel;
import com.alibaba.wireless.share.micro.share.marketing.vh.template.TemplateOptionViewHolder;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.List;

/**
 * 模板选择页面适配器
 */
public class TemplateOptionAdapter extends AliRecyclerAdapter {

    // 模板数据
    private List<TemplateOptionModel> mData;
    // 事件监听
    private OnItemClickListener mListener;
    // context
    private Context mContext;

    /**
     * data must be non-null because getDataItemCount calls size() on it directly.
     */
    public TemplateOptionAdapter(Context context, List<TemplateOptionModel> data) {
        mData = data;
        mContext = context;
    }
    @Override
    public int getDataItemCount() {
        return mData.size();
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.template_option_item_layout, viewGroup, false);
        return new TemplateOptionViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder aliViewHolder, final int position) {
        // Holders of any other type are left unbound and get no click handler.
        if (aliViewHolder instanceof TemplateOptionViewHolder) {
            TemplateOptionViewHolder holder = (TemplateOptionViewHolder)aliViewHolder;
            holder.setTemplateOptionModel(mData.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that happen before a listener is set are dropped. The position passed
                    // is the one this row had when it was bound.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
