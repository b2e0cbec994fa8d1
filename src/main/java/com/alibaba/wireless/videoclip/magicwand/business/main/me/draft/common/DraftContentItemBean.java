/*
 * Plain holder of a draft's cover path, title, update time and duration as public mutable fields,
 * with no logic.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common;

import com.alibaba.wireless.depdog.Dog;

public class DraftContentItemBean {
    public String mCoverPath;
    public String mTitle;
    public long   mUpdateTime;
    public long   mDuration;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
