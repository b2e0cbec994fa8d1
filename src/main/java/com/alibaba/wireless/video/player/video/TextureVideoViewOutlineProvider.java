package com.alibaba.wireless.video.player.video;

public class TextureVideoViewOutlineProvider {
    public TextureVideoViewOutlineProvider() {
    }

    public TextureVideoViewOutlineProvider(int arg0) {
    }
}
