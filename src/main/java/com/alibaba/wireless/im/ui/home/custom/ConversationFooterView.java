package com.alibaba.wireless.im.ui.home.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A view shown below the conversation list of one list type.
 */
public interface ConversationFooterView {

    View initView(Context context, Fragment fragment, ViewGroup parent);

    void refreshView();

    void unInit();
}
