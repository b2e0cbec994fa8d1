/*
 * State used during a pull-to-refresh: results replace the whole content, and the next state
 * depends on whether anything is left to show.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.state;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * FeedRefreshState
 */
public class FeedRefreshState<T> extends FeedBaseState<T> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedRefreshState(IFeedMultiContainer<T> feedMultiContainer,
                            FeedMultiContext feedMultiContext) {
        super(feedMultiContainer, feedMultiContext);
    }

    @Override
    public void showLoading() {
        mFeedMultiContainer.showRefreshing(true);
    }

    @Override
    public void showLoadSuccess(List<T> response) {

        // A null result becomes an empty list, so showContent gets a list and the empty check
        // below works.
        if (response == null) {
            response = new ArrayList<>();
        }
        mFeedMultiContext.setState(mFeedMultiContext.getFeedNormalState());
        // true replaces the content instead of appending it.
        mFeedMultiContainer.showContent(response, true);
        // An empty refresh overrides the normal state set above and shows the empty view.
        if (response.isEmpty()) {
            mFeedMultiContext.setState(mFeedMultiContext.getFeedEmptyState());
            mFeedMultiContainer.showEmpty();
        }
    }

    @Override
    public void showLoadFail(String errorMsg) {
        mFeedMultiContainer.showRefreshing(false);
        // After a failed refresh, the next state follows what the container still holds: empty if
        // nothing is shown, normal otherwise.
        mFeedMultiContext.setState(mFeedMultiContainer.isContentEmpty()
                ? mFeedMultiContext.getFeedEmptyState()
                : mFeedMultiContext.getFeedNormalState());

    }
}
