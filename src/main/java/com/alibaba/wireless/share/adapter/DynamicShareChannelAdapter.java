/*
 * Binds share channel buttons into a RecyclerView, each showing an icon and a name. An icon string
 * starting with "http" is loaded through ImageService, and any other string is treated as the name
 * of a local drawable. A tap on an item passes that item's model to the OnChannelClickListener
 * given at construction.
 */
package com.alibaba.wireless.share.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.share.ShareUtils;
import com.alibaba.wireless.share.model.ShareButtonModel;
import com.alibaba.wireless.widget.view.recyclerview.BaseRecyclerViewAdapter;

public class DynamicShareChannelAdapter extends BaseRecyclerViewAdapter<ShareButtonModel> {

    private final OnChannelClickListener listener;
    /**
     * Looked up once per adapter and reused for every bound item.
     */
    private final ImageService imageService = ServiceManager.get(ImageService.class);

    public DynamicShareChannelAdapter(Context context, OnChannelClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.share_item_view, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    protected void bindDataToItemView(RecyclerView.ViewHolder holder, final ShareButtonModel shareButtonModel) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // For a null model the views keep whatever a recycled holder showed before, but the click
        // still reports the null model.
        if (shareButtonModel != null) {
            if (!TextUtils.isEmpty(shareButtonModel.getIcon())) {
                // The "http" prefix also covers "https" URLs. Other values go to
                // getDrawableByName, which yields 0 for an unknown name.
                if (shareButtonModel.getIcon().startsWith("http")) {
                    imageService.bindImage(recyclerViewHolder.iconView, shareButtonModel.getIcon());
                } else {
                    recyclerViewHolder.iconView.setImageResource(ShareUtils.getDrawableByName(context, shareButtonModel.getIcon()));
                }
            }
            recyclerViewHolder.nameView.setText(shareButtonModel.getName());
        }

        // Re-set on every bind so that a recycled view reports the item it currently shows.
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChannelClick(shareButtonModel);
                }
            }
        });
    }

    public interface OnChannelClickListener {
        void onChannelClick(ShareButtonModel shareButtonModel);
    }

    /**
     * Caches the icon and name views found once in the inflated item layout.
     */
    private static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.item_icon);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
