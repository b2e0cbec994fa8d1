/*
 * Item model for one cell of the effect grid; the fields the view and presenter read are inherited
 * from BaseData.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;

public class WordEffectData extends BaseData {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
