/*
 * Timeline track that holds FilterClipInfo clips. getType returns 5, the same value FilterClipInfo
 * passes to BaseClip, and the listener is handed to the base track.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;

public class FilterTrackInfo extends BaseTrackInfo<FilterClipInfo> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterTrackInfo(@NonNull DataChangeListener listener) {
        super(listener);
    }

    @Override
    public int getType() {
        return 5;
    }
}
