/*
 * Declares three callbacks: video request accepted, video started and video stopped.
 */
package com.alibaba.wireless.video.player.video;

public interface IAliLiveVideoCallback {
    void onVideoRequestAccept();

    void onVideoStart();

    void onVideoStop();
}
