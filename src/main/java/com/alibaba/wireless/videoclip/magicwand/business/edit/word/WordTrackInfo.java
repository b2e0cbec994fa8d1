/*
 * Track model that holds the text clips (WordClipInfo); it reports the fixed type value 3 and is
 * never automatic.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;

public class WordTrackInfo extends BaseTrackInfo<WordClipInfo> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordTrackInfo(@NonNull DataChangeListener dataChangeListener) {
        super(dataChangeListener);
    }

    @Override
    public int getType() {
        return 3;
    }

    public boolean isAuto() {
        return false;
    }
}
