/*
 * State used once content is shown: loading shows a load-more indicator, and results are appended
 * without clearing the list.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.state;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;

import java.util.List;

/**
 * FeedNormalState
 */
public class FeedNormalState<T> extends FeedBaseState<T> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    FeedNormalState(IFeedMultiContainer<T> feedMultiContainer, FeedMultiContext feedMultiContext) {
        super(feedMultiContainer, feedMultiContext);
    }

    @Override
    public void showLoading() {
        mFeedMultiContainer.showLoadMore();
    }

    @Override
    public void showLoadSuccess(List<T> response) {
        mFeedMultiContainer.hideLoadMore();
        // false makes this an append of the new page rather than a replacement of the content.
        mFeedMultiContainer.showContent(response, false);
        mFeedMultiContext.setState(mFeedMultiContext.getFeedNormalState());
    }

    @Override
    public void showLoadFail(String errorMsg) {
        mFeedMultiContainer.hideLoadMore();
        // A failed page load only hides the indicator; content already shown stays.
        mFeedMultiContext.setState(mFeedMultiContext.getFeedNormalState());
    }
}
