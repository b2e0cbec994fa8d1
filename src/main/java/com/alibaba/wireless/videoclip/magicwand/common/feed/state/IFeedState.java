package com.alibaba.wireless.videoclip.magicwand.common.feed.state;

import java.util.List;

/**
 * IFeedState code state State Pattern
 * 隐藏可能为空和refresh的复杂性
 */
public interface IFeedState<T> {

    /**
     * Called when a load starts. The success and fail calls may change the context's current
     * state.
     */
    void showLoading();

    void showLoadSuccess(List<T> response);

    void showLoadFail(String errorMsg);

}
