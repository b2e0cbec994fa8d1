/*
 * Static UI settings: the record-fragment class and layout names start with built-in defaults that
 * VideoAnchorActivator.start overwrites, and customUploadFragment starts null.
 */
package com.alibaba.wireless.video.shortvideo.custom;

import com.alibaba.wireless.depdog.Dog;

public class VideoUIConfig {
    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public static Class<?> customUploadFragment;
    public static String customRecordVideoFragmentName = "com.alibaba.wireless.video.shortvideo.shortvideo.fragment.ShortVideoRecordFragment";
    public static String customRecordVideoFragmentLayoutResourceName = "short_video_record_fragment_layout";
}
