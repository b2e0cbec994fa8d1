/*
 * A FeedMultiContainer subclass for the word-effect classify area. It adds nothing beyond passing
 * its Context to the base constructor.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect.classify;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.feedview.FeedMultiContainer;

class WordEffectClassifyView extends FeedMultiContainer {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordEffectClassifyView(@NonNull Context context) {
        super(context);
    }
}
