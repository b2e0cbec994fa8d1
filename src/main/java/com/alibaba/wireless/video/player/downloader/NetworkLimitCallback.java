package com.alibaba.wireless.video.player.downloader;

public interface NetworkLimitCallback {
}
