package com.taobao.taopai.base.delegate;

import android.view.View;

/** A presenter that follows its page's life and hands out the view it holds. */
public interface IPresenterWithViewRetriever {
    void performCreate();

    void performEnterScope();

    void performExitScope();

    void performDestroy();

    View getView();
}
