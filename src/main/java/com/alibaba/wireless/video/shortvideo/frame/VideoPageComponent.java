package com.alibaba.wireless.video.shortvideo.frame;

public interface VideoPageComponent {
}
