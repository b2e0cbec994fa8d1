package com.alibaba.wireless.video.shortvideo.utils;

public class IVideoCommentSizeObject {
    public int showWidth;

    public int showHeight;

    public IVideoCommentSizeObject() {
    }

    public IVideoCommentSizeObject(int arg0, int arg1) {
    }
}
