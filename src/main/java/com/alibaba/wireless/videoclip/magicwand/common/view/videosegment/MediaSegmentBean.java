/*
 * Mutable state for one segment tile. Both item views read it on bind, and the adapter edits
 * mIsChosed and mCoverPath in place.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.videosegment;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;

public class MediaSegmentBean {
    /**
     * In milliseconds: showSubVideos copies mDurationMs, and CutSegmentItemView divides by 1000.
     */
    public long mDuration;
    public String mCoverPath;
    public boolean mIsFixItem = false;
    public boolean mIsChosed = false;
    public LocalMediaShowBean mMediaBean;
    public int mIndex;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
