/*
 * Wraps a local media bean with two selection counters and exposes it through IVideoSummary,
 * treating only video beans as having a duration.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus.IVideoSummary;

public class LocalMediaShowBean implements IVideoSummary {
    public BaseLocalMediaBean localMediaBean;

    public int mSelectNo = 0;
    public int mSelectCount = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public boolean isVideo() {
        return localMediaBean instanceof LocalVideoBean;
    }

    @Override
    public long getDuration() {
        // Images and a null bean both report 0, because instanceof is false for null.
        if (isVideo()) {
            return ((LocalVideoBean) localMediaBean).duration;
        } else {
            return 0;
        }
    }

    @Override
    public String getFilePath() {
        // Throws a NullPointerException if localMediaBean has not been set.
        return localMediaBean.mediaPath;
    }
}
