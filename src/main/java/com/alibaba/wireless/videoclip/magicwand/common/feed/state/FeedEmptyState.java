/*
 * State used while no content is shown. Loading shows the full loading view. A result with items
 * hands over to the normal state, and an empty result or failure shows the empty or error view and
 * stays here.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.state;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;

import java.util.List;

public class FeedEmptyState<T> extends FeedBaseState<T> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedEmptyState(IFeedMultiContainer<T> feedMultiContainer,
                          FeedMultiContext feedMultiContext) {
        super(feedMultiContainer, feedMultiContext);
    }

    @Override
    public void showLoading() {
        mFeedMultiContainer.showLoading();
    }

    @Override
    public void showLoadSuccess(List<T> response) {
        // Null and empty are treated alike: the empty view is shown.
        if (response == null || response.isEmpty()) {
            mFeedMultiContainer.showEmpty();
            mFeedMultiContext.setState(mFeedMultiContext.getFeedEmptyState());
        } else {
            // The state is switched first so that the context forwards the same response to the
            // normal state, which draws it.
            mFeedMultiContext.setState(mFeedMultiContext.getFeedNormalState());
            mFeedMultiContext.showLoadSuccess(response);
        }
    }

    @Override
    public void showLoadFail(String errorMsg) {
        mFeedMultiContainer.showError();
        mFeedMultiContext.setState(mFeedMultiContext.getFeedEmptyState());
    }
}
