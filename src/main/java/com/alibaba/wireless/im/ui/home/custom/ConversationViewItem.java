/*
 * Defines the row view for one conversation type: the list creates a holder through onCreateView,
 * fills it per item with onBindView, and forwards taps and long presses with that item's data.
 */
package com.alibaba.wireless.im.ui.home.custom;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

/**
 * The row view of one conversation type in the conversation list.
 */
public interface ConversationViewItem<VH extends AliRecyclerAdapter.AliViewHolder> {

    VH onCreateView(Context context, ViewGroup parent);

    void onBindView(Context context, VH holder, ConversationItem itemData);

    void onItemClick(Context context, ConversationItem itemData);

    void onItemLongClick(Context context, ConversationItem itemData);
}
