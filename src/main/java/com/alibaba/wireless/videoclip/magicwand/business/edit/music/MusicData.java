/*
 * An empty BaseData subclass for music that adds no fields or methods, only the static
 * initializer.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.music;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;

public class MusicData extends BaseData {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
