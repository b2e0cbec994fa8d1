/*
 * Feeds a list of BottomDialogData into square BottomDialogItemView cells; each cell is created
 * with the adapter's action type and callback, so a tap reports both.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

class BottomDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BottomDialogData> mList;
    private int mActionType;
    private OnBottomDialogItemCallback mCallback;
    private int mItemWidth;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    BottomDialogAdapter(List<BottomDialogData> list, int actionType, OnBottomDialogItemCallback callback) {
        mList = list;
        mActionType = actionType;
        mCallback = callback;
        // Four cells and five 16dp gaps share the screen width, and each cell then loses 6dp more.
        // For example, a 1080px screen at 3x density gives (1080 - 240) / 4 - 18 = 192px, and
        // integer division drops any remainder.
        mItemWidth = (UIConst.SCREEN_WIDTH - UIConst.dp16 * 5) / 4 - UIConst.dp6;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        BottomDialogItemView itemView = new BottomDialogItemView(context, mActionType, mCallback);

        // Width and height are both mItemWidth, so every cell is square whatever its text.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(mItemWidth, mItemWidth));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, so the check passes for every holder this
        // adapter binds.
        if (holder instanceof MyViewHolder) {
            BottomDialogItemView view = (BottomDialogItemView) ((MyViewHolder) holder).itemView;
            view.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
