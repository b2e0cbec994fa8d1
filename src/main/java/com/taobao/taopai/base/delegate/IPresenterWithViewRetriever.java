package com.taobao.taopai.base.delegate;

public interface IPresenterWithViewRetriever {
    void performCreate();

    void performEnterScope();

    void performExitScope();

    void performDestroy();
}
