/*
 * Wraps any item view for RecyclerView adapters that need no fields of their own on the holder, so
 * the item view itself carries all state.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

/**
 * 通用的ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
