// Stand-in for the RTMP push engine (TaoLive): a device the push engine drives; it keeps its state and reports it, and pushes no stream.
package com.taobao.taolive;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * States: init, configured, prepared (for a room and URL), sending audio/video, de-initialised.
 * prepareAsync answers on the main thread: prepared for a room with a push URL, else an error
 * (what 22). Return codes: 0 ok, -1 wrong state or argument.
 */
public class TaoLive {

    public static final int ERROR_CONNECT_FAILED = 22;

    public interface OnPreparedListener {
        void onPrepared(TaoLive taoLive, boolean result);
    }

    public interface OnErrorListener {
        boolean onError(TaoLive taoLive, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(TaoLive taoLive, int what, int extra);
    }

    public static class TaoLiveConfig {
        public String appKey;
        public String serviveName;
        public String deviceId;
        public String localUserId;
        public int dataDir;
        public int mediaType;
        public int isLandscape;
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
    }

    private final Context mAppContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mPreparedListener;
    private OnErrorListener mErrorListener;
    private OnInfoListener mInfoListener;
    private boolean mInited;
    private TaoLiveConfig mConfig;
    private String mRoomId;
    private String mUrl;
    private boolean mSendingAudio;
    private boolean mSendingVideo;
    private boolean mLightOn;
    private boolean mViewerMirror;
    private long mBitrate;
    private long mFrames;

    public TaoLive(Context context, Context appContext) {
        mAppContext = appContext;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }

    public void init(boolean debug) {
        mInited = true;
    }

    public int setConfig(TaoLiveConfig config) {
        if (!mInited || config == null) {
            return -1;
        }
        mConfig = config;
        mBitrate = config.videoBitrate;
        return 0;
    }

    /**
     * The camera frames come from the push engine's own camera (through onPreviewFrame).
     */
    public void openCameraDummy(int facing, int width, int height, boolean landscape) {
        mFrames = 0;
    }

    public int prepareAsync(final String roomId, final String url) {
        if (!mInited || mConfig == null) {
            return -1;
        }
        mRoomId = roomId;
        mUrl = url;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    if (mPreparedListener != null) {
                        mPreparedListener.onPrepared(TaoLive.this, true);
                    }
                } else if (mErrorListener != null) {
                    mErrorListener.onError(TaoLive.this, ERROR_CONNECT_FAILED, 0);
                }
            }
        });
        return 0;
    }

    public void startSendAudio() {
        mSendingAudio = true;
    }

    public void startSendVideo() {
        mSendingVideo = true;
    }

    public void stopSendAudio() {
        mSendingAudio = false;
    }

    public void stopSendVideo() {
        mSendingVideo = false;
    }

    public void deInit() {
        mInited = false;
        mConfig = null;
        mSendingAudio = false;
        mSendingVideo = false;
    }

    /**
     * A camera frame to push (counted while video is being sent).
     */
    public void onPreviewFrame(byte[] data, int length, int width, int height, int facing, int mirror, int rotation) {
        if (mSendingVideo && data != null && length > 0) {
            mFrames++;
        }
    }

    public void setAdaptiveBitrate(long bitrate) {
        mBitrate = bitrate;
    }

    public void turnLightOn() {
        mLightOn = true;
    }

    public void turnLightOff() {
        mLightOn = false;
    }

    public void setViewerMirror(boolean mirror) {
        mViewerMirror = mirror;
    }

    /**
     * Prepares the last room again; -1 when there is none.
     */
    public int reconnectServer() {
        if (mRoomId == null) {
            return -1;
        }
        return prepareAsync(mRoomId, mUrl);
    }

    /**
     * 0 without a connected network, else 2.
     */
    public int getNetworkLevel() {
        ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 2 : 0;
    }
}
