package com.alibaba.wireless.video.shortvideo.frame;

public class VideoCyberRepertory {
}
