package com.alibaba.wireless.widget.layout;

import android.view.View;

/** A view that can show a no-data state, with a retry button, in place of its content. */
public interface NoDataView {
    void showNodataView();

    void hideNodataView();

    void setNoDataRetryBtnTitle(String txt);

    void setOnNoDataRetryBtnClick(View.OnClickListener listener);
}
