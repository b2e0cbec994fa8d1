package com.alibaba.wireless.video.shortvideo.adapter;

public class VideoLifeListenerWrapper {
    public void onVideoPrepared(Object arg0) {
    }

    public void onVideoProgressChanged(int arg0, int arg1, int arg2) {
    }

    public void onVideoStart() {
    }

    public void onVideoPause(boolean arg0) {
    }

    public void onVideoPlay() {
    }
}
