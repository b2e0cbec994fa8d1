package com.alibaba.wireless.video.performance.data;

public class VideoInfoResponse {
}
