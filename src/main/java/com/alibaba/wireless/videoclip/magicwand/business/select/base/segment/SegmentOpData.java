/*
 * Per-row state for the segment list: position index, wrapped bean, cover path, and the chosen and
 * fixed flags.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.segment;

import com.alibaba.wireless.depdog.Dog;

public class SegmentOpData<T> {
    public int index;
    public T innerBean;
    public String coverPath;
    public boolean isChosed;
    public boolean isFixed;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
