// Stand-in for the media viewer's video player view (the app holds no player that implements
// IXVideoPlayer): an android.widget.VideoView that plays the video path and
// tells its listener when it starts or pauses. The cover path is not drawn.
package com.taobao.message.uibiz.mediaviewer.view.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import com.taobao.message.uibiz.mediaviewer.view.videoplayer.interfacex.IXVideoPlayer;
import com.taobao.message.uibiz.mediaviewer.view.videoplayer.interfacex.listener.OnControlListener;

public class VideoPlayerView extends VideoView implements IXVideoPlayer {

    private OnControlListener controlListener;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadVideo(String coverPath, String videoPath) {
        setVideoPath(videoPath);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void start() {
        super.start();
        if (controlListener != null) {
            controlListener.start();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (controlListener != null) {
            controlListener.pause();
        }
    }

    @Override
    public void setOnControlListener(OnControlListener listener) {
        controlListener = listener;
    }

    @Override
    public void setVideoClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    @Override
    public void setVideoLongClickListener(View.OnLongClickListener listener) {
        setOnLongClickListener(listener);
    }
}
