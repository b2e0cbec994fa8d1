/*
 * Abstract video player API: subclasses implement playback control, seeking, volume and mute,
 * sizing, scale and orientation, and return the View to place on screen. Status events go to the
 * one listener set through setOnVideoStatusListener, kept in a protected field that subclasses can
 * reach.
 */
package com.alibaba.wireless.video.player;

import android.view.View;

public abstract class AbsVideoView {


    public static final int PLAYER_DISPLAY_TYPE_DEFAULT = 1;
    public static final int PLAYER_DISPLAY_TYPE_MINI = 2;

    /**
     * Static, so one value is shared by every player in the process.
     */
    public static boolean isLoop = false;
    protected IOnVideoStatusListener mVideoStatusListener;



    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public void setOnVideoStatusListener(IOnVideoStatusListener listener) {
        mVideoStatusListener = listener;
    }

    public abstract void play();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void destroy();

    public abstract long getCurrentTime();

    public abstract void setCurrentTime(long time);

    public abstract void setVolume(float volume);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void setMuted(boolean mute);

    public abstract boolean getMuted();

    public abstract View getView();

    public abstract void setScale(String scale);

    public abstract void setAutoPlay(boolean isAutoPlay);

    public abstract void setLandscape(boolean isLandscape);


    public interface IOnVideoStatusListener {
        void onFirstFrameRendered();

        void onError(long errorCode);

        void onStart();

        void onPause();

        void onComplete();

        void onTimeUpdate(long position);

        void onBufferEnd();

        void onPrepared();

        void onStalled();

    }
}
