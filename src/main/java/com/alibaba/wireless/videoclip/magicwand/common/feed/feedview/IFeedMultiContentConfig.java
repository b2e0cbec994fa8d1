/*
 * FeedMultiContainer calls these hooks on each state view once, right after first adding it, to
 * configure that view.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.feedview;

import android.view.View;

/**
 * @Description feed流多态容器的内容配置接口
 */
public interface IFeedMultiContentConfig {

    void configEmptyView(View emptyView);

    void configErrorView(View errorView);

    void configLoadingView(View loadingView);

    void configContentView(View contentView);
}
