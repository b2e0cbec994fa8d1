/*
 * Mutable holder for one media resource: a path string, a duration kept as a long, and a list of
 * Thumb entries that starts as an empty ArrayList rather than null.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.Thumb;

import java.util.ArrayList;
import java.util.List;

public class ResourceInfo {
    public String mPath;
    public long mDurationUs;
    public List<Thumb> mThumbList = new ArrayList<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
