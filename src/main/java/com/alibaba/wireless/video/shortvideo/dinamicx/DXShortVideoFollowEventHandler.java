package com.alibaba.wireless.video.shortvideo.dinamicx;

public class DXShortVideoFollowEventHandler {
}
