package com.alibaba.wireless.videoclip.magicwand.common.feed.state;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;

import java.util.List;

public class FeedMultiContext implements IFeedState {

    private IFeedState mFeedEmptyState;
    private IFeedState mFeedNormalState;
    private IFeedState mFeedRefreshState;
    private IFeedState mCurrentState;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Builds one instance of each state sharing this context and container; they are reused on
     * every switch.
     */
    public FeedMultiContext(IFeedMultiContainer feedMultiContainer) {
        mFeedEmptyState = new FeedEmptyState(feedMultiContainer, this);
        mFeedNormalState = new FeedNormalState(feedMultiContainer, this);
        mFeedRefreshState = new FeedRefreshState(feedMultiContainer, this);
        // Starts in the empty state, so the first load shows the full loading and empty or error
        // views.
        mCurrentState = mFeedEmptyState;
    }


    /**
     * Each call is passed to whichever state is current, so the same call acts differently by
     * state.
     */
    @Override
    public void showLoading() {
        mCurrentState.showLoading();
    }

    @Override
    public void showLoadSuccess(List response) {
        mCurrentState.showLoadSuccess(response);
    }

    @Override
    public void showLoadFail(String errorMsg) {
        mCurrentState.showLoadFail(errorMsg);
    }

    /**
     * Any IFeedState may be set; the states pass the instances from the getters below.
     */
    public void setState(IFeedState currentState) {
        this.mCurrentState = currentState;
    }

    public IFeedState getState() {
        return mCurrentState;
    }

    public IFeedState getFeedEmptyState() {
        return mFeedEmptyState;
    }

    public IFeedState getFeedNormalState() {
        return mFeedNormalState;
    }

    public IFeedState getFeedRefreshState() {
        return mFeedRefreshState;
    }

}
