/*
 * Polls a TaoLiveVideoView for playback position and reports it as a percentage to a
 * PlayProgressListener. The constructor registers this object for the view's prepared, start,
 * pause and error callbacks. Start begins a Handler timer that ticks every 700 ms, and pause,
 * error or destroy stop it. On each tick, if the position moved and the duration is positive, the
 * listener gets the percentage rounded up.
 */
package com.alibaba.wireless.video.widgetnode;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class HVideoPlayController implements Handler.Callback,
        IMediaPlayer.OnPreparedListener, TaoLiveVideoView.OnStartListener,
        TaoLiveVideoView.OnPauseListener, IMediaPlayer.OnErrorListener {

    private Context mContext;
    private TaoLiveVideoView mVideoView;
    private PlayProgressListener progressListener;
    /**
     * Non-null only while polling; clearing it cancels pending ticks and tells
     * updateSeekBarProgress not to reschedule.
     */
    private Handler mHandler;
    /**
     * Last position reported, so a tick with an unchanged position sends no callback.
     */
    private int newPosition = 0;

    public void setPlayProgressListener(PlayProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface PlayProgressListener {
        void onPlayProgress(int currentPos);
    }

    public HVideoPlayController(Context context, TaoLiveVideoView videoView) {
        mContext = context;
        mVideoView = videoView;
        mVideoView.registerOnPreparedListener(this);
        mVideoView.registerOnStartListener(this);
        mVideoView.registerOnPauseListener(this);
        mVideoView.registerOnErrorListener(this);
    }

    private void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Does nothing while a handler exists, so repeated onStart calls never stack timers.
     */
    public void watchTimer() {
        if (mHandler == null) {
            mHandler = new Handler(this);
            mHandler.sendEmptyMessageDelayed(1, 700);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            updateSeekBarProgress();
        }

        return false;
    }

    private void updateSeekBarProgress() {
        if(mVideoView == null || mHandler == null){
            return;
        }
        Handler handler = mHandler;
        int currentPosition = mVideoView.getCurrentPosition();
        if (currentPosition != newPosition) {
            newPosition = currentPosition;
            int duration = mVideoView.getDuration();
            if (duration > 0) {
                // Example: position 12345 ms of a 60000 ms duration gives 20.575, rounded up to
                // 21.
                int p = (int) Math.ceil(currentPosition * 100f / duration);
                mVideoView.getBufferPercentage();
                if (progressListener != null) {
                    progressListener.onPlayProgress(p);
                }
            }
        }
        // The message reschedules itself unless stopTimer ran meanwhile, so polling continues until stopTimer.
        if (mHandler == handler) {
            handler.sendEmptyMessageDelayed(1, 700);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
    }

    @Override
    public void onStart(IMediaPlayer mp) {
        watchTimer();
    }

    @Override
    public void onPause(IMediaPlayer mp) {
        stopTimer();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        stopTimer();
        return false;
    }

    /**
     * Stops polling and unregisters all four listeners, after which callbacks from the view no
     * longer reach this controller.
     */
    public void destroy() {
        stopTimer();
        mVideoView.unregisterOnPreparedListener(this);
        mVideoView.unregisterOnStartListener(this);
        mVideoView.unregisterOnPauseListener(this);
        mVideoView.unregisterOnErrorListener(this);
    }

}
