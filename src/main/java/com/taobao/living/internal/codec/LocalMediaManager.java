package com.taobao.living.internal.codec;

import android.graphics.SurfaceTexture;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;

/**
 * Plays a local media file into the live stream. This side keeps the player's state and reads the
 * file's track formats (through MediaExtractor); decoding the frames is the codec device's part.
 * States: 0 idle, 1 data source set, 3 prepared, 4 playing, 5 paused, 6 released, -1 error.
 */
public class LocalMediaManager {
    private static final String TAG = "LocalMediaManager";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_STARTED = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_RELEASED = 6;

    private volatile int mState = STATE_IDLE;
    private OnLocalMediaListener mListener;
    private OnAACEventListener mAACEventListener;
    private String mDataSource;
    private String mAACSource;
    private boolean mLooping;
    private boolean mSingleVideo;
    private boolean mAudioPaused;
    private SurfaceTexture mSurfaceTexture;

    public void setListener(OnLocalMediaListener listener) {
        mListener = listener;
    }

    public void setAACEventListener(OnAACEventListener listener) {
        mAACEventListener = listener;
    }

    public int getState() {
        return mState;
    }

    public void setDataSource(String path) {
        mDataSource = path;
        mState = STATE_INITIALIZED;
    }

    public void setAACSource(String path) {
        mAACSource = path;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * The file is shown on its own (not beside the camera): its rotation is not applied.
     */
    public void singleVideo() {
        mSingleVideo = true;
    }

    /**
     * Reads the file's video and audio formats, tells the listener and becomes prepared; a file
     * that can't be read puts the manager in the error state.
     */
    public void prepare(SurfaceTexture surfaceTexture) throws IOException {
        if (mState != STATE_INITIALIZED) {
            throw new IllegalStateException("prepare in state " + mState);
        }
        mSurfaceTexture = surfaceTexture;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(mDataSource);
            MediaFormat video = null;
            MediaFormat audio = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/") && video == null) {
                    video = format;
                } else if (mime != null && mime.startsWith("audio/") && audio == null) {
                    audio = format;
                }
            }
            if (video == null) {
                throw new IOException("no video track in " + mDataSource);
            }
            mState = STATE_PREPARED;
            if (mListener != null) {
                mListener.onVideoFormatChange(video, mSingleVideo);
                mListener.onAudioFormatChange(audio);
            }
        } catch (IOException | RuntimeException e) {
            mState = STATE_ERROR;
            Log.e(TAG, "prepare " + mDataSource + ": " + e);
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            extractor.release();
        }
    }

    public void start() {
        if (mState == STATE_PREPARED || mState == STATE_PAUSED) {
            mState = STATE_STARTED;
        }
    }

    /**
     * Starts after the delay (milliseconds).
     */
    public void start(long delayMs) throws InterruptedException {
        Thread.sleep(delayMs);
        start();
    }

    public void pause() {
        if (mState == STATE_STARTED) {
            mState = STATE_PAUSED;
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            mState = STATE_STARTED;
        }
    }

    public void audioPause() {
        mAudioPaused = true;
    }

    public void audioResume() {
        mAudioPaused = false;
    }

    public void release() {
        mState = STATE_RELEASED;
        mSurfaceTexture = null;
        mListener = null;
        mAACEventListener = null;
    }
}
