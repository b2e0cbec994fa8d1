/*
 * Lets a viewer page load a cover and a video, place the player's view, check and stop playback,
 * and hear pause/start, taps and long presses.
 */
package com.taobao.message.uibiz.mediaviewer.view.videoplayer.interfacex;

import android.view.View;

import com.taobao.message.uibiz.mediaviewer.view.videoplayer.interfacex.listener.OnControlListener;

/**
 * The video player of the media viewer's pages.
 */
public interface IXVideoPlayer {

    void loadVideo(String coverPath, String videoPath);

    View getView();

    boolean isPlaying();

    void stopPlayback();

    void setOnControlListener(OnControlListener listener);

    void setVideoClickListener(View.OnClickListener listener);

    void setVideoLongClickListener(View.OnLongClickListener listener);
}
