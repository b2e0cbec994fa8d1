/*
 * Lifecycle and playback callbacks a host forwards to a media controller, plus the root view it
 * shows and the current video position.
 */
package com.alibaba.wireless.video.core;

import android.view.View;

public interface IMediaController {
    View getView();

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onVideoLoopComplete();

    void onDestroy();

    // 消除封面等
    void onHideCoverView();

    int getCurrentVideoPosition();
}
