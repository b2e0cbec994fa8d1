// Stand-in for the video player SDK's lifecycle listener: prepared, progress, start, pause and play of
// the video.
package com.taobao.avplayer;

public interface IDWVideoLifecycleListener {

    void onVideoPrepared(Object player);

    void onVideoProgressChanged(int msec, int bufferingMsec, int duration);

    void onVideoStart();

    void onVideoPause(boolean pausedByBuffer);

    void onVideoPlay();
}
