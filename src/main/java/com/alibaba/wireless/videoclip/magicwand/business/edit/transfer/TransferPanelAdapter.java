/*
 * Feeds the transition entries into the horizontal RecyclerView, creating one fixed-size
 * TransferItemView per slot and binding it by position. The list is held by reference and shared
 * with TransferPresenter, so the presenter's edits appear once it calls the notify methods.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.transfer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

public class TransferPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TransferData> mList;

    private TransferItemView.OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TransferPanelAdapter(List<TransferData> list, TransferItemView.OnItemViewCallback callback) {
        mList = list;
        mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransferItemView itemView = new TransferItemView(parent.getContext(), mCallback);
        // Each cell is 80dp wide and 84dp tall, the size the item view's child margins are laid
        // out against.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(UIConst.dp80, UIConst.dp84));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns MyViewHolder, so every holder passes this check.
        if (holder instanceof MyViewHolder) {

            TransferItemView itemView = (TransferItemView) ((MyViewHolder) holder).itemView;
            itemView.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // mList must be non-null; the presenter passes a list it creates at field initialisation.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
