/*
 * A track holding MusicClipInfo clips that reports type 2, the same value each MusicClipInfo
 * passes to its superclass; the listener goes straight to BaseTrackInfo.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.music;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;

public class MusicTrackInfo extends BaseTrackInfo<MusicClipInfo> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MusicTrackInfo(@NonNull DataChangeListener listener) {
        super(listener);
    }

    @Override
    public int getType() {
        return 2;
    }
}
