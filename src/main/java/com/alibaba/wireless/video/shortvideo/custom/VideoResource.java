/*
 * Key names for a custom record fragment's class and layout; the same strings are the keys
 * VideoAnchorActivator reads into VideoUIConfig.
 */
package com.alibaba.wireless.video.shortvideo.custom;

import com.alibaba.wireless.depdog.Dog;

public class VideoResource {
    public static final String VIDEO_RECORD_FRAGMENT_NAME = "video_record_fragment";
    public static final String VIDEO_RECORD_FRAGMENT_LAYOUT_NAME = "video_record_fragment_layout";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }
}
