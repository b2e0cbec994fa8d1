// Stand-in for the media-play SDK's player: hands on to android.widget.VideoView (the host's own
// player) and reports its prepare, start, pause, seek, error and completion to the listeners.
package com.taobao.mediaplay;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.taobao.mediaplay.player.IMediaLoopCompleteListener;
import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayCenter {

    private final VideoView mVideoView;
    /**
     * Listeners receive this empty IMediaPlayer, not the host's MediaPlayer.
     */
    private final IMediaPlayer mPlayer = new IMediaPlayer() {
    };
    private IMediaPlayLifecycleListener mLifecycleListener;
    private IMediaLoopCompleteListener mLoopCompleteListener;
    private String mUrl;
    private boolean mLoop;
    private boolean mMute;
    private MediaPlayer mMediaPlayer;
    private MediaType mMediaType;
    private boolean mNeedScreenButton;
    private boolean mHideMiniProgressBar;
    private boolean mRequestFullScreen;
    private int mPlayerType;
    private int mScenarioType;

    public MediaPlayCenter(Context context) {
        mVideoView = new VideoView(context);
        mVideoView.setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            // A mute set before preparation takes effect here, once the MediaPlayer exists.
            applyMute();
            if (mLifecycleListener != null) {
                mLifecycleListener.onMediaPrepared(mPlayer);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mLoop) {
                if (mLoopCompleteListener != null) {
                    mLoopCompleteListener.onLoopCompletion();
                }
                mVideoView.seekTo(0);
                mVideoView.start();
            } else if (mLifecycleListener != null) {
                mLifecycleListener.onMediaComplete();
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mLifecycleListener != null) {
                mLifecycleListener.onMediaError(mPlayer, what, extra);
            }
            // Returning true makes VideoView show no error dialog and skip the completion
            // listener.
            return true;
        });
    }

    public void setMediaUrl(String url) {
        mUrl = url;
    }

    public String getMediaPlayUrl() {
        return mUrl;
    }

    // Kept as given; the host's VideoView has no such modes.
    public void setMediaType(MediaType type) {
        mMediaType = type;
    }

    public void setNeedPlayControlView(boolean need) {
        mVideoView.setMediaController(need ? new MediaController(mVideoView.getContext()) : null);
    }

    /**
     * This and the next four setters only store their value; nothing in this stub reads it.
     */
    public void setNeedScreenButton(boolean need) {
        mNeedScreenButton = need;
    }

    public void hiddenMiniProgressBar(boolean hidden) {
        mHideMiniProgressBar = hidden;
    }

    public void setRequestFullScreen(boolean fullScreen) {
        mRequestFullScreen = fullScreen;
    }

    public void setPlayerType(int type) {
        mPlayerType = type;
    }

    public void setScenarioType(int type) {
        mScenarioType = type;
    }

    public void hideController() {
        mVideoView.setMediaController(null);
    }

    public void setVideoLoop(boolean loop) {
        mLoop = loop;
    }

    public void setMute(boolean mute) {
        mMute = mute;
        applyMute();
    }

    private void applyMute() {
        if (mMediaPlayer != null) {
            float volume = mMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setMediaLifecycleListener(IMediaPlayLifecycleListener listener) {
        mLifecycleListener = listener;
    }

    public void setMediaLoopCompleteListener(IMediaLoopCompleteListener listener) {
        mLoopCompleteListener = listener;
    }

    /** Opens the url set last. */
    public void setup() {
        if (mUrl != null) {
            mVideoView.setVideoPath(mUrl);
        }
    }

    public void start() {
        mVideoView.start();
        // onMediaStart and onMediaPlay fire right after the call, before playback has actually
        // begun.
        if (mLifecycleListener != null) {
            mLifecycleListener.onMediaStart();
            mLifecycleListener.onMediaPlay();
        }
    }

    public void pause() {
        mVideoView.pause();
        if (mLifecycleListener != null) {
            mLifecycleListener.onMediaPause(false);
        }
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void seekTo(int positionMs) {
        mVideoView.seekTo(positionMs);
        if (mLifecycleListener != null) {
            mLifecycleListener.onMediaSeekTo(positionMs);
        }
    }

    public int getDuration() {
        return mVideoView.getDuration();
    }

    public View getView() {
        return mVideoView;
    }

    public void release() {
        mVideoView.stopPlayback();
        mMediaPlayer = null;
    }

    public void destroy() {
        mVideoView.stopPlayback();
        if (mLifecycleListener != null) {
            mLifecycleListener.onMediaClose();
        }
        mLifecycleListener = null;
        mLoopCompleteListener = null;
    }
}
