/*
 * Timeline track holding StickerClipInfo clips; the listener is handed to BaseTrackInfo unchanged.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseTrackInfo;

/**
 * @ClassName StickerTrackInfo
 * @Description 贴纸轨道
 */

public class StickerTrackInfo extends BaseTrackInfo<StickerClipInfo> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerTrackInfo(@NonNull BaseTrackInfo.DataChangeListener listener) {
        super(listener);
    }

    @Override
    public int getType() {
        // 4, the same value StickerClipInfo passes to its BaseClip constructor.
        return 4;
    }
}
