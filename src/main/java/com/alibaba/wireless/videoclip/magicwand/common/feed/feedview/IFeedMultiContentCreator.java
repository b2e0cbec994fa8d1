package com.alibaba.wireless.videoclip.magicwand.common.feed.feedview;

import android.view.View;

/**
 * @Description feed流多态容器的view创建接口
 */
public interface IFeedMultiContentCreator {

    /**
     * 创建空视图
     */
    View createEmptyView();

    /**
     * 创建错误视图
     */
    View createErrorView();

    /**
     * 创建加载中视图
     */
    View createLoadingView();

    /**
     * 创建显示内容视图
     */
    View createContentView();
}
