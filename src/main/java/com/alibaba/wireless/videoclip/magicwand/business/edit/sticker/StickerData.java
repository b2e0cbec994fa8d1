/*
 * Item model for the sticker lists; its detail, path and loading fields all come from BaseData.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;

/**
 * @ClassName StickerData
 * @Description 简化的数据接口
 */

public class StickerData extends BaseData {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
