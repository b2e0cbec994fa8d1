/*
 * Inflates one item layout per gift, binds its name, and loads its icon through the ImageService
 * when one is registered. The item's selected state comes from the gift's select flag. The list is
 * kept by reference, so the owner's changes show after it notifies the adapter. A click reports
 * the holder's current position and the gift at that position.
 */
package com.alibaba.wireless.live.view.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;

import java.util.List;

/**
 * Grid of the gift sheet: each gift's picture and name, the selected one marked; a tap hands the
 * gift and its position to the listener.
 */
public class LiveGiftAdapter extends RecyclerView.Adapter<LiveGiftAdapter.GiftHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, LiveGiftData giftData);
    }

    private final Context mContext;
    /**
     * May be null; getItemCount then reports 0 and nothing is bound.
     */
    private final List<LiveGiftData> mData;
    private OnItemClickListener mListener;

    public LiveGiftAdapter(Context context, List<LiveGiftData> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_gift_item_layout, parent, false);
        return new GiftHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GiftHolder holder, int position) {
        final LiveGiftData gift = mData.get(position);
        holder.name.setText(gift.giftName);
        ImageService imageService = ServiceManager.get(ImageService.class);
        if (imageService != null) {
            imageService.bindImage(holder.icon, gift.giftIconUrl);
        }
        // The adapter never changes select itself, so a new choice shows only after the owner
        // updates the flags and notifies.
        holder.itemView.setSelected(gift.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, not the bound one, so inserts or removals
                // since binding still give the tapped gift. NO_POSITION, for an item being
                // removed, is ignored.
                int index = holder.getAdapterPosition();
                if (mListener != null && index != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(index, mData.get(index));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        GiftHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.live_gift_item_icon);
            name = itemView.findViewById(R.id.live_gift_item_name);
        }
    }
}
