/*
 * Plays the chosen video muted and without looping onto a surface supplied through the
 * SurfaceHolder callback, controlled by start, pause, seek and release. Playback is halted as soon
 * as the first video frame is rendered, so the surface shows a still frame rather than continuous
 * playback.
 */
package com.taobao.taopai.business.selectcover;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.taobao.taopai.media.SimpleMediaPlayer;

/**
 * 选择封面页的视频播放辅助类
 */
class SelectCoverPlayerHelper {
    /**
     * Created once in the constructor and shared by the controls and the surface callback.
     */
    private SimpleMediaPlayer mMediaPlayer;

    private final SelectCoverHolderCallBack mHolderCallBack = new SelectCoverHolderCallBack();

    SelectCoverPlayerHelper(String path) {
        initPlayer(path);
    }

    /**
     * Must be added to the SurfaceView's holder; without it, the player never receives a surface.
     */
    SurfaceHolder.Callback getHolderCallBack() {
        return mHolderCallBack;
    }

    void start() {
        mMediaPlayer.setTargetRealized(true);
        mMediaPlayer.setTargetPlaying(true);
    }

    void pause() {
        mMediaPlayer.setTargetRealized(false);
        mMediaPlayer.setTargetPlaying(false);
    }

    void release() {
        mMediaPlayer.close();
    }

    void seek(int position) {
        mMediaPlayer.seekTo(position);
    }

    private void initPlayer(String path) {
        mMediaPlayer = new SimpleMediaPlayer() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // On the first rendered frame both targets are cleared, which stops playback right
                // after a frame appears; the event is still passed on to the superclass.
                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    SelectCoverPlayerHelper.this.mMediaPlayer.setTargetRealized(false);
                    SelectCoverPlayerHelper.this.mMediaPlayer.setTargetPlaying(false);
                }
                return super.onInfo(mp, what, extra);
            }
        };
        mMediaPlayer.setLoop(false);
        mMediaPlayer.setMute(true);
        mMediaPlayer.setVideoMode(true);
        mMediaPlayer.setSource(path);
    }

    private class SelectCoverHolderCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Hands the surface over as soon as it exists; surface changes and destruction are
            // ignored.
            mMediaPlayer.setSurface(holder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }
}
