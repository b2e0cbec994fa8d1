package com.taobao.taolive.sdk.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewStub;

import com.taobao.taolive.sdk.ui.view.AliVideoViewManager;

/**
 * The video area on the upgraded player: a VideoFrame whose player is reached through its own
 * video view manager (listeners, small-window options), with a cover, mute and seeking.
 */
public class AliVideoFrame extends VideoFrame {

    private AliVideoViewManager mVideoViewManager;
    private Drawable mCoverImg;
    private boolean mSmallWindowDisabled;
    private IOnVideoViewTouchListener mOnVideoViewTouchListener;

    public AliVideoFrame(Context context) {
        super(context);
    }

    @Override
    public void onCreateView(ViewStub stub, String bizCode, int height) {
        super.onCreateView(stub, bizCode, height);
        mVideoViewManager = new AliVideoViewManager(getTaoVideoView());
        if (mCoverImg != null) {
            getContentView().setBackground(mCoverImg);
        }
        getTaoVideoView().getView().setOnTouchListener((v, event) -> {
            if (mOnVideoViewTouchListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                mOnVideoViewTouchListener.onTouch(event);
            }
            return false;
        });
    }

    public AliVideoViewManager getVideoViewManager() {
        return mVideoViewManager;
    }

    /** The cover the video area shows behind the player (now, or once the view is created). */
    public void setCoverImg(Drawable cover, boolean show) {
        mCoverImg = show ? cover : null;
        if (getContentView() != null) {
            getContentView().setBackground(mCoverImg);
        }
    }

    public void setMute(boolean mute) {
        if (getTaoVideoView() != null) {
            getTaoVideoView().setMuted(mute);
        }
    }

    /** false lets the video go on in a small window when its page leaves. */
    public void disableSmallWindow(boolean disable) {
        mSmallWindowDisabled = disable;
    }

    public void setIOnVideoViewTouchListener(IOnVideoViewTouchListener listener) {
        mOnVideoViewTouchListener = listener;
    }

    /** Plays the stream at url at once. */
    public void playStreamUrl(String url, boolean isLive, boolean autoPlay) {
        setStreamUrl(url, autoPlay);
    }

    public void seekTo(int positionMs) {
        if (getTaoVideoView() != null) {
            getTaoVideoView().seekTo(positionMs);
        }
    }

    /** Seeks the stream of liveUrl (trackInfo: the page's tracking) to positionMs. */
    public void seekTo(int positionMs, String trackInfo, String liveUrl) {
        seekTo(positionMs);
    }

    public void resumePlay() {
        resume();
    }
}
