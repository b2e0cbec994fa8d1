/*
 * Adapts the shared list of emoji file paths for the grid. Every position except the last becomes
 * an image cell, and the last becomes a fixed text row. The adapter never changes the list itself,
 * so the presenter refills it and calls notifyDataSetChanged.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.emoji;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.alibaba.wireless.videoclip.magicwand.common.view.ViewFactory;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;

import java.util.List;

public class StickerEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the presenter fills. Its last entry is the tip row and is never
     * bound as a file.
     */
    private List<String> mList;
    private StickerEmojiItemView.OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerEmojiAdapter(List<String> list, StickerEmojiItemView.OnItemViewCallback callback) {
        mList = list;
        mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Type 0 is the image cell, and 10000 is the tip row that getItemViewType returns for the
        // final position.
        if (viewType == 0) {
            itemView = new StickerEmojiItemView(parent.getContext(), mCallback);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp60);
            itemView.setLayoutParams(layoutParams);
        } else if (viewType == 10000) {
            TextView textView = ViewFactory.createTextView(parent.getContext(), UIConst.color_575960, 14);
            textView.setGravity(Gravity.CENTER);
            textView.setText(R.string.emoji_dingding_tip);
            // The tip row is as wide as the screen rather than a grid cell, and the view's span
            // lookup also gives it every column.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(), UIConst.dp80);
            textView.setLayoutParams(layoutParams);
            itemView = textView;
        } else {
            // Only the two types from getItemViewType can reach this point, so any other value
            // throws.
            throw new RuntimeException("view type invalid");
        }
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only image cells need binding, because the tip row's text is set once when it is
        // created.
        if (viewType == 0) {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            StickerEmojiItemView itemView = (StickerEmojiItemView) commonViewHolder.itemView;
            itemView.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // This compares against the current count on every call. With one entry, position 0 is the
        // tip, and with an empty list no position exists.
        if (position == (getItemCount() - 1)) {
            viewType = 10000;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
