package com.alibaba.wireless.videoclip.magicwand.base.delegate;

/**
 * 同 IPresenter，但提供获取View的功能
 */
public interface IPresenterWithViewRetriever extends IPresenter,IViewRetriever {

}
