/*
 * Clip record for a filter on the timeline. It passes 5 to BaseClip, the same value that
 * FilterTrackInfo.getType returns.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;

public class FilterClipInfo extends BaseClip {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterClipInfo() {
        super(5);
    }
}
