/*
 * Feeds the shared effect list into a RecyclerView grid. Each cell is a WordEffectItemView built
 * with the panel config and item-click callback. Binding hands one WordEffectData to the cell, and
 * the row count follows the list's current size.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

public class WordEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The presenter passes in its own list and keeps mutating it, so it must call a notify method
     * after each change.
     */
    private List<WordEffectData> mList;
    private WordEffectConfig mConfig;
    private WordEffectItemView.OnItemViewCallback mCallback;
    /**
     * The gap count of 6 is the 5 left item offsets plus the right padding. With a 1080-pixel
     * screen and dp9 = 27, (1080 - 162) / 5 = 183 pixels after integer division. It is computed
     * once at class load and so never follows later screen-width changes.
     */
    private static final int mItemHeight = (UIConst.SCREEN_WIDTH - UIConst.dp9 * 6) / 5;

    public WordEffectAdapter(
            List<WordEffectData> list,
            WordEffectConfig config,
            WordEffectItemView.OnItemViewCallback callback) {
        mList = list;
        mConfig = config;
        mCallback = callback;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The height is forced to the precomputed size so that rows stay a fixed height whatever
        // the cover image loads.
        WordEffectItemView itemView = new WordEffectItemView(parent.getContext(), mConfig, mCallback);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mItemHeight
        ));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MyViewHolder, so this check passes for each holder made
        // here.
        if (holder instanceof MyViewHolder) {
            ((WordEffectItemView) ((MyViewHolder) holder).itemView).bindData(mList.get(position));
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
