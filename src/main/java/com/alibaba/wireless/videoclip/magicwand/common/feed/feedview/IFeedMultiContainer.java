package com.alibaba.wireless.videoclip.magicwand.common.feed.feedview;

import android.view.View;

import java.util.List;

/**
 * @Description feed流的多态容器接口
 */
public interface IFeedMultiContainer<T> {

    /**
     * Set this before any show call, because FeedMultiContainer builds each state view lazily from
     * the creator on first show.
     */
    void setContentCreator(IFeedMultiContentCreator creator);

    /**
     * The config is applied only when a view is first added, so set it before the first show call.
     */
    void setContentConfig(IFeedMultiContentConfig config);

    /**
     * 显示空视图
     */
    void showEmpty();

    /**
     * 显示错误视图
     */
    void showError();

    /**
     * 显示加载中视图
     */
    void showLoading();

    /**
     * 显示LoadMore视图
     */
    void showLoadMore();

    /**
     * 隐藏Loadmore, 与上面的方法相对应
     */
    void hideLoadMore();

    /**
     * 显示加载中
     */
    void showRefreshing(boolean isRefreshing);

    /**
     * 显示内容
     *
     * @param datas     视图数据列表, 如果不是刷新状态, 该集合的length表示需要插入的数据长度
     * @param isRefresh 是否为刷新状态
     */
    void showContent(List<T> datas, boolean isRefresh);

    /**
     * 容器视图是否为空
     * <p>
     * 注: 比较常用于判断ContentView(RecyclerView)中是否包含item
     */
    boolean isContentEmpty();

    /**
     * 默认内容视图
     */
    View getContentView();
}
