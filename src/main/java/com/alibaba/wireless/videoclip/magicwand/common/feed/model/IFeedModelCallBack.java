/*
 * Notifications a feed model sends as loading starts, succeeds, fails or reads cached items.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.model;

import java.util.List;

public interface IFeedModelCallBack<T> {

    void onLoadStart();

    void onLoadSuccess( List<T> datas);

    void onLoadFail(String errorMsg);

    void onCacheLoad(List<T> datas);
}
