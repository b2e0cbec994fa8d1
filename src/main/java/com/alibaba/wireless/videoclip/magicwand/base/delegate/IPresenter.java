package com.alibaba.wireless.videoclip.magicwand.base.delegate;

/**
 * 规范基础行为
 */
public interface IPresenter {

    /**
     * 创建View 相当于onCreate
     */
    void performCreate();

    /**
     * 显示View 相当于onResume
     */
    void performEnterScope();

    /**
     * 销毁View 相当于onPause
     */
    void performExitScope();

    /**
     * 视图destroy时调用
     */
    void performDestroy();

}
