/*
 * A FeedPresenter subclass for the word-effect classify area, built from a Context that it hands
 * to the base constructor. Its three overrides, for the feed model, the multi-container and the
 * view, each return null, so it gives the base class none of them.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect.classify;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.FeedPresenter;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.IFeedMultiContainer;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.BaseFeedModel;

public class WordEffectClassifyPresenter  extends FeedPresenter {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordEffectClassifyPresenter(Context context) {
        super(context);
    }

    @Override
    protected BaseFeedModel getFeedModel() {
        return null;
    }

    @Override
    protected IFeedMultiContainer getFeedMultiContainer() {
        return null;
    }

    @Override
    public View getView() {
        return null;
    }
}
