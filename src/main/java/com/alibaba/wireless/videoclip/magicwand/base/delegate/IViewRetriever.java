package com.alibaba.wireless.videoclip.magicwand.base.delegate;

import android.view.View;

/**
 * 一种能返回一个View的东西
 */
public interface IViewRetriever {

    /**
     * 获取Presenter 持有的View
     * @return view
     */
    View getView();
}
