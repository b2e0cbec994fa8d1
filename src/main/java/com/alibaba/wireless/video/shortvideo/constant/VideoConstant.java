/*
 * String constants for the shortvideo log tag and the key_video_param key.
 */
package com.alibaba.wireless.video.shortvideo.constant;

import com.alibaba.wireless.depdog.Dog;

public class VideoConstant {

    public static final String TAG = "shortvideo";

    public static final String VIDEOPARAM = "key_video_param";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }
}
