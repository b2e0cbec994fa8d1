// Stand-in for the media-play SDK's player view: hands on to android.widget.VideoView (the host's
// own player) for the stream it is given, and reports its play state and position from it.
package com.taobao.mediaplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

public class MediaPlayViewProxy {

    private final VideoView mVideoView;
    private MediaPlayer mMediaPlayer;
    private boolean mMuted;

    public MediaPlayViewProxy(Context context) {
        mVideoView = new VideoView(context);
        mVideoView.setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            applyMuted();
        });
    }

    /** Mutes or unmutes the sound, now or (before the stream is prepared) once it is. */
    public void setMuted(boolean muted) {
        mMuted = muted;
        applyMuted();
    }

    /** Plays at this speed (1 normal) once the stream is prepared. */
    public void setPlaybackSpeed(float speed) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    public void seekTo(int positionMs) {
        mVideoView.seekTo(positionMs);
    }

    /** The length in milliseconds, -1 before the stream is prepared. */
    public int getDuration() {
        return mVideoView.getDuration();
    }

    private void applyMuted() {
        if (mMediaPlayer != null) {
            float volume = mMuted ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public View getView() {
        return mVideoView;
    }

    public void setVideoPath(String url) {
        mVideoView.setVideoPath(url);
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void release() {
        mVideoView.stopPlayback();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    /** The play position in milliseconds. */
    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }
}
