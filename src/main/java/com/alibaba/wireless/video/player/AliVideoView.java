/*
 * Plays one link with a MediaPlayer drawn into a TextureView and forwards the player's events to
 * the status listener of AbsVideoView. The constructor registers the player listeners and posts
 * open to the main thread; open sets the link and prepares asynchronously, and the prepared
 * callback applies the scale and starts playback if play or setAutoPlay asked for it earlier.
 * Flags for prepared and destroyed gate every call into the player, and the surface is created,
 * swapped and released as the TextureView's surface texture comes and goes.
 */
package com.alibaba.wireless.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

/**
 * Plays one video link in a TextureView with the platform's MediaPlayer and reports its states to
 * the listener of {@link AbsVideoView}.
 */
public class AliVideoView extends AbsVideoView implements TextureView.SurfaceTextureListener {

    private final TextureView mTextureView;
    /**
     * Created with the view and released in destroy; after that no method calls into it.
     */
    private final MediaPlayer mPlayer = new MediaPlayer();
    private final String mVideoUrl;
    /**
     * Set by the prepared callback; until then play only records the request and the queries
     * return 0.
     */
    private boolean mPrepared;
    /**
     * A play request waiting for prepare; pause clears it so a later prepare does not start
     * playback.
     */
    private boolean mAutoPlay;
    /**
     * Kept apart from mVolume so unmuting restores the last volume instead of full volume.
     */
    private boolean mMuted;
    private float mVolume = 1f;
    /**
     * Once true, open and play return early and the other methods skip the player.
     */
    private boolean mDestroyed;
    private boolean mFill = true;
    private Surface mSurface;

    public AliVideoView(Context context, String videoUrl) {
        mVideoUrl = videoUrl;
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mPlayer.setLooping(isLoop);
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            applyScale();
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onPrepared();
            }
            if (mAutoPlay) {
                play();
            }
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onComplete();
            }
        });
        // Returning true marks the error as handled, so the player does not go on to call the
        // completion listener.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onError(what);
            }
            return true;
        });
        mPlayer.setOnInfoListener((mp, what, extra) -> {
            if (mVideoStatusListener != null) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mVideoStatusListener.onFirstFrameRendered();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mVideoStatusListener.onStalled();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    mVideoStatusListener.onBufferEnd();
                }
            }
            // False leaves the info unhandled; the listener calls above are the only reaction.
            return false;
        });
        // Opened once the caller has set its listener, so that a failure reaches it.
        new Handler(Looper.getMainLooper()).post(this::open);
    }

    private void open() {
        if (mDestroyed) {
            return;
        }
        try {
            // A missing link is routed through the same catch so the listener gets one error path.
            if (mVideoUrl == null) {
                throw new IOException("no video link");
            }
            mPlayer.setDataSource(mVideoUrl);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onError(MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void play() {
        if (mDestroyed) {
            return;
        }
        // Before prepare, play only flags autoplay; the prepared callback calls play again once
        // the player can start.
        if (!mPrepared) {
            mAutoPlay = true;
            return;
        }
        mPlayer.start();
        if (mVideoStatusListener != null) {
            mVideoStatusListener.onStart();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && !mDestroyed && mPlayer.isPlaying();
    }

    @Override
    public void pause() {
        mAutoPlay = false;
        if (mPrepared && !mDestroyed && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onPause();
            }
        }
    }

    @Override
    public void destroy() {
        if (!mDestroyed) {
            mDestroyed = true;
            mPlayer.release();
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        }
    }

    @Override
    public long getCurrentTime() {
        return mPrepared && !mDestroyed ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void setCurrentTime(long time) {
        if (mPrepared && !mDestroyed) {
            // Seeks in milliseconds, truncated to int as the platform call takes.
            mPlayer.seekTo((int) time);
            if (mVideoStatusListener != null) {
                mVideoStatusListener.onTimeUpdate(time);
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        mVolume = volume;
        applyVolume();
    }

    private void applyVolume() {
        if (!mDestroyed) {
            // Muted sets both channels to 0 while mVolume keeps the level for later.
            float v = mMuted ? 0f : mVolume;
            mPlayer.setVolume(v, v);
        }
    }

    @Override
    public int getVideoWidth() {
        return mPrepared && !mDestroyed ? mPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mPrepared && !mDestroyed ? mPlayer.getVideoHeight() : 0;
    }

    @Override
    public void setMuted(boolean mute) {
        mMuted = mute;
        applyVolume();
    }

    @Override
    public boolean getMuted() {
        return mMuted;
    }

    @Override
    public View getView() {
        return mTextureView;
    }

    /** "fill" stretches the video over the view (the default); any other value keeps its aspect ratio. */
    @Override
    public void setScale(String scale) {
        mFill = "fill".equals(scale);
        applyScale();
    }

    private void applyScale() {
        int vw = getVideoWidth(), vh = getVideoHeight();
        int w = mTextureView.getWidth(), h = mTextureView.getHeight();
        // Fill, or any size still unknown, resets both scales to 1 so the view stretches the
        // video.
        if (mFill || vw == 0 || vh == 0 || w == 0 || h == 0) {
            mTextureView.setScaleX(1f);
            mTextureView.setScaleY(1f);
            return;
        }
        // E.g. view 1080x1920 and video 1920x1080: fit is min(0.5625, 1.78) = 0.5625, so scaleX is
        // 1 and scaleY is about 0.32, keeping the video's ratio inside the view.
        float fit = Math.min(w / (float) vw, h / (float) vh);
        mTextureView.setScaleX(vw * fit / w);
        mTextureView.setScaleY(vh * fit / h);
    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        if (isAutoPlay && mPrepared) {
            play();
        }
    }

    @Override
    public void setLandscape(boolean isLandscape) {
        // Rotates the whole TextureView a quarter turn rather than changing the video's
        // orientation in the player.
        mTextureView.setRotation(isLandscape ? 90f : 0f);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (!mDestroyed) {
            // A new Surface wraps each texture the view provides; onSurfaceTextureDestroyed
            // releases it.
            mSurface = new Surface(surface);
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (!mDestroyed) {
            // The player is detached first so it no longer draws into a surface about to be
            // released.
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // True lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
