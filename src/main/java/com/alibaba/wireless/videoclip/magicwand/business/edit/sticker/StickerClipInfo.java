/*
 * Clip record for a sticker placed on the timeline, carrying its own transform state that editing
 * code reads through ITransform.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.ITransform;
import com.alibaba.wireless.videoclip.magicwand.business.edit.TransformInfo;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;

/**
 * @ClassName StickerClipInfo
 * @Description 贴纸数据
 */

public class StickerClipInfo extends BaseClip implements ITransform {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public StickerClipInfo() {
        // Passes 4 to BaseClip, the same value StickerTrackInfo reports from getType.
        super(4);
    }

    /**
     * One instance per clip, returned by reference, so changing it changes this clip's transform.
     */
    private TransformInfo mTransformInfo = new TransformInfo();

    @Override
    public TransformInfo getTransformInfo() {
        return mTransformInfo;
    }
}
