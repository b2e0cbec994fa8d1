/*
 * Music clip data: a volume in percent, default 100, which changeVolume turns into a gain of
 * volume/100, and a duration held in its own field, which addMusic sets from end minus start.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.music;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.data.BaseClip;

public class MusicClipInfo extends BaseClip {
    private int mVolume = 100;
    private long mDurationUs;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MusicClipInfo() {
        // 2 is the same type value that MusicTrackInfo.getType returns.
        super(2);
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        this.mVolume = volume;
    }

    @Override
    public long getDurationUs() {
        return mDurationUs;
    }

    public void setDurationUs(long durationUs) {
        mDurationUs = durationUs;
    }
}
