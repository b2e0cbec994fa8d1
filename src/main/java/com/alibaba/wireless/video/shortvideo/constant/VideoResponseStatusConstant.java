/*
 * Integer codes for a video's transcoding and review state as listed in the comment below, plus -1
 * for deletion.
 */
package com.alibaba.wireless.video.shortvideo.constant;

import com.alibaba.wireless.depdog.Dog;

public class VideoResponseStatusConstant {
    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    //1:等待转码初始状态 2:转码中 3:转码失败，原来成功 4: 待审核 5:审核失败 6:审核成功
    public static int STATUS_SUCCESS = 6;
    /**
     * Not final, so the values are read at run time and can be reassigned.
     */
    public static int STATUS_CHECK_FILED = 5;
    public static int STATUS_WAIT_CHECK = 4;
    public static int STATUS_REVERSE_RATE_FAILED = 3;
    public static int STATUS_REVERSING = 2;
    public static int STATUS_WAIT_REVERSE = 1;
    public static int STATUS_DELETE = -1;
}
