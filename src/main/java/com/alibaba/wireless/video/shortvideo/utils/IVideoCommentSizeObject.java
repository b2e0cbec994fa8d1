/*
 * Carries a video's own size in and its fitted display size out. VideoUtils.resizeVideo reads the
 * first pair and fills showWidth and showHeight.
 */
package com.alibaba.wireless.video.shortvideo.utils;

public class IVideoCommentSizeObject {
    public int videoWidth;

    public int videoHeight;

    public int showWidth;

    public int showHeight;

    public IVideoCommentSizeObject() {
    }

    public IVideoCommentSizeObject(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
