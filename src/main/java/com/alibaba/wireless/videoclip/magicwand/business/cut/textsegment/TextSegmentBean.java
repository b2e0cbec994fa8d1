/*
 * Plain data for one text clip: its editor id, cover path, start and stop times in microseconds,
 * and its text, which defaults to empty.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment;

import com.alibaba.wireless.depdog.Dog;

public class TextSegmentBean {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    public String id;
    public String coverPath;
    public long startTimeUs = 0;
    public long stopTimeUs = 0;
    public String text = "";
}
