/*
 * Per-item filter state carried in BaseData's fields: the material detail, the downloaded path and
 * a loading flag.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;

public class FilterData extends BaseData {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
