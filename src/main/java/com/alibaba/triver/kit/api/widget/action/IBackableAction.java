package com.alibaba.triver.kit.api.widget.action;

import android.view.View;

/**
 * A title bar action that takes the page's back.
 */
public interface IBackableAction {
    void setOnBackClickListener(View.OnClickListener listener);
}
