package com.taobao.message.chat.api.component.chat;

import android.view.View;

/**
 * A header view shown above the chat input area: its name (the view's tag), whether it counts in
 * the input area's height, and its weight among the headers.
 */
public class FloatViewHolder {

    public final View view;
    public final String name;
    public final boolean influenceHeight;
    public final int weight;

    public FloatViewHolder(View view, boolean influenceHeight, int weight) {
        this.view = view;
        this.name = view.getTag() != null ? String.valueOf(view.getTag()) : null;
        this.influenceHeight = influenceHeight;
        this.weight = weight;
    }
}
