package com.alibaba.wireless.widget.layout;

/** A view that can show a loading state in place of its content. */
public interface LoadDataView {
    void showLoadingView();

    void hideLoadingView();
}
