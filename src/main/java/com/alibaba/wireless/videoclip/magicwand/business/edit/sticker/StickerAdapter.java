/*
 * Feeds a RecyclerView grid from a list of StickerData, creating one StickerItemView per cell with
 * the shared item callback so taps reach the owner. The list is kept by reference, so the owner
 * changes it in place and then calls a notify method; item count and binding read it live.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the owning presenter fills, so changes show only after a notify call.
     */
    private List<StickerData> mList;

    private StickerItemView.OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerAdapter(List<StickerData> list, StickerItemView.OnItemViewCallback callback) {
        mList = list;
        mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StickerItemView view = new StickerItemView(parent.getContext(), mCallback);
        // Full width and a fixed 80dp height; the column width itself comes from the grid layout
        // manager.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp80));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only MyViewHolder instances are bound; any other holder type is left untouched.
        if (holder instanceof MyViewHolder) {
            StickerItemView view = (StickerItemView) holder.itemView;
            // Binding is delegated to the cell, which also resets its click target and loading
            // indicator.
            view.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
