package com.alibaba.wireless.widget.layout;

import android.view.View;

/** A view that can show a no-network state, with a retry button, in place of its content. */
public interface NoNetView {
    void showNoNetView();

    void hideNoNetView();

    void setOnNoNetRetryBtnClick(View.OnClickListener listener);

    void setNoNetRetryBtnTitle(String txt);
}
