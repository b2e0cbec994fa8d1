package com.alibaba.wireless.video.shortvideo.utils;

public class VideoUtils {
    public static void resizeVideo(IVideoCommentSizeObject arg0) {
    }
}
