/*
 * A feed model for the word-effect classify area. It adds no behaviour of its own and passes the
 * given callback straight to FeedModel.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect.classify;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.FeedModel;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IFeedModelCallBack;

class WordEffectClassifyModel extends FeedModel {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordEffectClassifyModel(IFeedModelCallBack callBack) {
        super(callBack);
    }
}
