/*
 * Grid adapter that turns each FontData in a list into a 48dp-tall FontItemView. The list object
 * is shared with its owner, which fills and changes it and then calls the notify methods. The
 * adapter only reads the list, so the row count and the rows follow whatever the owner put there.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.font;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FontData> mList;
    private FontItemView.OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FontAdapter(List<FontData> mList, FontItemView.OnItemViewCallback mCallback) {
        this.mList = mList;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every tile gets the same click callback; which item a click reports is decided per bind,
        // not here.
        FontItemView fontItemView = new FontItemView(parent.getContext(), mCallback);
        fontItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp48));
        return new MyViewHolder(fontItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Rebinding a recycled tile replaces its click listener, so a tap reports the item now
            // at this position.
            FontItemView itemView = (FontItemView) ((MyViewHolder) holder).itemView;
            itemView.bindData(mList.get(position));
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

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
