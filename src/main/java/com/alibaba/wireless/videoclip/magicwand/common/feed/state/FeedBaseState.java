/*
 * Shared base for the feed display states: each state holds the container it draws on and the
 * context whose current state it switches.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.state;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;

/**
 * FeedBaseState
 */
public abstract class FeedBaseState<T> implements IFeedState<T> {

    /**
     * The view the state updates: loading, content, empty and error displays.
     */
    protected IFeedMultiContainer<T> mFeedMultiContainer;
    /**
     * Owner of the current state; states call setState on it to move between empty, normal and
     * refresh.
     */
    protected FeedMultiContext mFeedMultiContext;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedBaseState(IFeedMultiContainer<T> feedMultiContainer, FeedMultiContext feedMultiContext) {
        mFeedMultiContainer = feedMultiContainer;
        mFeedMultiContext = feedMultiContext;
    }

}
