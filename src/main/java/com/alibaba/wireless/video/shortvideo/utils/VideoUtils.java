package com.alibaba.wireless.video.shortvideo.utils;

import com.alibaba.wireless.util.DisplayUtil;

public class VideoUtils {
    /**
     * Fits the video into the screen keeping its aspect ratio and stores the result in
     * showWidth and showHeight; a video without a size is shown screen-sized.
     */
    public static void resizeVideo(IVideoCommentSizeObject sizeObject) {
        int screenWidth = DisplayUtil.getScreenWidth();
        int screenHeight = DisplayUtil.getScreenHeight();
        if (sizeObject.videoWidth <= 0 || sizeObject.videoHeight <= 0) {
            sizeObject.showWidth = screenWidth;
            sizeObject.showHeight = screenHeight;
            return;
        }
        float scale = Math.min((float) screenWidth / sizeObject.videoWidth, (float) screenHeight / sizeObject.videoHeight);
        sizeObject.showWidth = Math.round(sizeObject.videoWidth * scale);
        sizeObject.showHeight = Math.round(sizeObject.videoHeight * scale);
    }
}
