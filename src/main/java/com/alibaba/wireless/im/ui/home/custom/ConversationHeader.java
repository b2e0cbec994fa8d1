package com.alibaba.wireless.im.ui.home.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view shown above the conversation list of one list type.
 */
public interface ConversationHeader {

    View initView(Context context, ViewGroup parent);

    void refreshView();

    void unInit();

    void showEmptyView();

    void hideEmptyView();
}
