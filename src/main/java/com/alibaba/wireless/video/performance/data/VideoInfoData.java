package com.alibaba.wireless.video.performance.data;

public class VideoInfoData {
    public Object resources;
}
