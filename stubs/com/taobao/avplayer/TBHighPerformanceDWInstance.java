// Stand-in for the video player SDK's player instance: hands on to the host's android.widget.VideoView
// in a frame that also holds the poster (shown in PIC mode), and reports prepare, start, pause, play
// and loop completion to the listeners. Video state: 0 idle, 1 playing, 2 paused.
package com.taobao.avplayer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

public class TBHighPerformanceDWInstance {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private final FrameLayout mView;
    private final VideoView mVideoView;
    private final boolean mLoop;
    private final Map<String, String> mUtParams = new HashMap<>();
    private ImageView mPicView;
    private DWInstanceType mInstanceType;
    private String mVideoUrl;
    private boolean mSourceSet;
    private boolean mPrepared;
    private int mState = STATE_IDLE;
    private int mSeekPosition;
    /**
     * This stub never calls onVideoProgressChanged, unlike the SDK player, which reports playback
     * progress to its lifecycle listener.
     */
    private IDWVideoLifecycleListener mLifecycleListener;
    private IDWVideoLoopCompleteListener mLoopCompleteListener;

    private TBHighPerformanceDWInstance(TBBuilder builder) {
        mLoop = builder.loop;
        mVideoUrl = builder.videoUrl;
        if (builder.utParams != null) {
            mUtParams.putAll(builder.utParams);
        }
        mView = new FrameLayout(builder.activity);
        mVideoView = new VideoView(builder.activity);
        mView.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mLifecycleListener != null) {
                mLifecycleListener.onVideoPrepared(mp);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mLoop) {
                if (mLoopCompleteListener != null) {
                    mLoopCompleteListener.onLoopCompletion();
                }
                mVideoView.seekTo(0);
                mVideoView.start();
            } else {
                mState = STATE_PAUSED;
            }
        });
        setInstanceType(builder.instanceType);
    }

    public ViewGroup getView() {
        return mView;
    }

    public void setPicImageView(ImageView picView) {
        if (mPicView != null) {
            mView.removeView(mPicView);
        }
        mPicView = picView;
        if (picView != null) {
            mView.addView(picView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            picView.setVisibility(mInstanceType == DWInstanceType.PIC ? View.VISIBLE : View.GONE);
        }
    }

    public void setInstanceType(DWInstanceType type) {
        mInstanceType = type;
        if (mPicView != null) {
            mPicView.setVisibility(type == DWInstanceType.PIC ? View.VISIBLE : View.GONE);
        }
    }

    public void setVideoLifecycleListener(IDWVideoLifecycleListener listener) {
        mLifecycleListener = listener;
    }

    public void setIVideoLoopCompleteListener(IDWVideoLoopCompleteListener listener) {
        mLoopCompleteListener = listener;
    }

    /** A new source: an instance that already started plays the new URL from its start. */
    public void setVideoUrl(String url) {
        mVideoUrl = url;
        if (mSourceSet) {
            mPrepared = false;
            mVideoView.setVideoPath(url);
            if (mState == STATE_PLAYING) {
                mVideoView.start();
            }
        }
    }

    public void start() {
        if (!mSourceSet && mVideoUrl != null) {
            mVideoView.setVideoPath(mVideoUrl);
            mSourceSet = true;
        }
        mVideoView.start();
        mState = STATE_PLAYING;
        if (mLifecycleListener != null) {
            mLifecycleListener.onVideoStart();
        }
    }

    public void playVideo() {
        mVideoView.start();
        mState = STATE_PLAYING;
        if (mLifecycleListener != null) {
            mLifecycleListener.onVideoPlay();
        }
    }

    public void pauseVideo() {
        mVideoView.pause();
        mState = STATE_PAUSED;
        if (mLifecycleListener != null) {
            mLifecycleListener.onVideoPause(false);
        }
    }

    public void seekTo(int msec) {
        mSeekPosition = msec;
        mVideoView.seekTo(msec);
    }

    public long getCurrentPosition() {
        return mPrepared ? mVideoView.getCurrentPosition() : mSeekPosition;
    }

    public int getVideoState() {
        return mState;
    }

    /**
     * The parameters are only collected into mUtParams and sent nowhere, unlike the SDK, which
     * reports them with its playback tracking.
     */
    public void addUtParams(HashMap<String, String> params) {
        if (params != null) {
            mUtParams.putAll(params);
        }
    }

    public void destroy() {
        mVideoView.stopPlayback();
        mState = STATE_IDLE;
        mLifecycleListener = null;
        mLoopCompleteListener = null;
    }

    /**
     * create never reads the width, height, aspect ratio, video id, source or cache flag. The view
     * therefore keeps VideoView's own sizing and plays only the URL, unlike the SDK, which applies
     * these settings.
     */
    public static class TBBuilder {
        private final Activity activity;
        private String videoUrl;
        private String videoId;
        private String videoSource;
        private int width;
        private int height;
        private boolean loop;
        private boolean needVideoCache;
        private DWAspectRatio aspectRatio;
        private DWInstanceType instanceType = DWInstanceType.VIDEO;
        private HashMap<String, String> utParams;

        public TBBuilder(Activity activity) {
            this.activity = activity;
        }

        public TBBuilder setVideoSource(String videoSource) {
            this.videoSource = videoSource;
            return this;
        }

        public TBBuilder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        /** Playing by id needs the SDK's video service; this stand-in plays URLs only. */
        public TBBuilder setVideoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public TBBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public TBBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public TBBuilder setVideoLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public TBBuilder setVideoAspectRatio(DWAspectRatio aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public TBBuilder setDWInstanceType(DWInstanceType instanceType) {
            this.instanceType = instanceType;
            return this;
        }

        public TBBuilder setUTParams(HashMap<String, String> utParams) {
            this.utParams = utParams;
            return this;
        }

        public TBBuilder setNeedVideoCache(boolean needVideoCache) {
            this.needVideoCache = needVideoCache;
            return this;
        }

        public TBHighPerformanceDWInstance create() {
            return new TBHighPerformanceDWInstance(this);
        }
    }
}
