// Stand-in for the live player view: hands on to the host's android.widget.VideoView and reports its
// prepare, first frame, start, pause and error to the registered listeners; mute and looping are set on
// the host player once it is prepared.
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.taobao.adapter.ConfigAdapter;
import com.taobao.adapter.LogAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TaoLiveVideoView extends VideoView {

    public interface OnStartListener {
        void onStart(IMediaPlayer mp);
    }

    public interface OnPauseListener {
        void onPause(IMediaPlayer mp);
    }

    /**
     * Every listener gets this one placeholder rather than the host MediaPlayer, unlike the media
     * SDK's view, which hands listeners the player that is playing.
     */
    private final IMediaPlayer mPlayer = new IMediaPlayer() {
    };
    private final List<IMediaPlayer.OnPreparedListener> mPreparedListeners = new ArrayList<>();
    private final List<IMediaPlayer.OnInfoListener> mInfoListeners = new ArrayList<>();
    private final List<IMediaPlayer.OnErrorListener> mErrorListeners = new ArrayList<>();
    private final List<OnStartListener> mStartListeners = new ArrayList<>();
    private final List<OnPauseListener> mPauseListeners = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    private TaoLiveVideoViewConfig mConfig;
    private ConfigAdapter mConfigAdapter;
    private LogAdapter mLogAdapter;
    private boolean mMuted;
    private boolean mLooping;
    private int mAspectRatio;

    public TaoLiveVideoView(Context context) {
        super(context);
        setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            applyMuteAndLoop();
            for (IMediaPlayer.OnPreparedListener l : new ArrayList<>(mPreparedListeners)) {
                l.onPrepared(mPlayer);
            }
        });
        setOnInfoListener((mp, what, extra) -> {
            boolean handled = false;
            for (IMediaPlayer.OnInfoListener l : new ArrayList<>(mInfoListeners)) {
                // The last two arguments are fixed at 0 and null, since the host VideoView's info
                // callback carries only what and extra.
                handled |= l.onInfo(mPlayer, what, extra, 0, null);
            }
            return handled;
        });
        setOnErrorListener((mp, what, extra) -> {
            if (mLogAdapter != null) {
                mLogAdapter.onLoge("TaoLiveVideoView", "error " + what + "/" + extra);
            }
            for (IMediaPlayer.OnErrorListener l : new ArrayList<>(mErrorListeners)) {
                l.onError(mPlayer, what, extra);
            }
            return true;
        });
    }

    public void initConfig(TaoLiveVideoViewConfig config) {
        mConfig = config;
        if (config != null) {
            mAspectRatio = config.mScaleType;
        }
    }

    public void setConfigAdapter(ConfigAdapter adapter) {
        mConfigAdapter = adapter;
    }

    public void setLogAdapter(LogAdapter adapter) {
        mLogAdapter = adapter;
    }

    public void setMuted(boolean muted) {
        mMuted = muted;
        applyMuteAndLoop();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        applyMuteAndLoop();
    }

    /** The scale type the picture is fitted by; the host view keeps the video's aspect. */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    private void applyMuteAndLoop() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            float volume = mMuted ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
            mMediaPlayer.setLooping(mLooping);
        } catch (IllegalStateException e) {
            // the host player is already released
        }
    }

    @Override
    public void start() {
        super.start();
        for (OnStartListener l : new ArrayList<>(mStartListeners)) {
            l.onStart(mPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        for (OnPauseListener l : new ArrayList<>(mPauseListeners)) {
            l.onPause(mPlayer);
        }
    }

    /** Stops playback and drops the host player; a later setVideoPath prepares a new one. */
    public void release() {
        stopPlayback();
        mMediaPlayer = null;
    }

    public void registerOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mPreparedListeners.add(l);
    }

    public void unregisterOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mPreparedListeners.remove(l);
    }

    public void registerOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mInfoListeners.add(l);
    }

    public void registerOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mErrorListeners.add(l);
    }

    public void unregisterOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mErrorListeners.remove(l);
    }

    public void registerOnStartListener(OnStartListener l) {
        mStartListeners.add(l);
    }

    public void unregisterOnStartListener(OnStartListener l) {
        mStartListeners.remove(l);
    }

    public void registerOnPauseListener(OnPauseListener l) {
        mPauseListeners.add(l);
    }

    public void unregisterOnPauseListener(OnPauseListener l) {
        mPauseListeners.remove(l);
    }
}
