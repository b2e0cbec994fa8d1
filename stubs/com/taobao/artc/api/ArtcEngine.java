// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.EnumMap;
import java.util.Map;

/**
 * The channel life (signalling up once a user is registered, channel created, joined, left) and
 * link-live calls are answered locally and reported to the registered handler on the main thread,
 * as the engine reports them. Video comes in through the external capturer's surfaces; no media
 * leaves the device.
 */
public class ArtcEngine {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ArtcEngineEventHandler mHandler;
    private ArtcConfig mConfig;
    private String mUserId;
    private String mBroadcastUrl;
    private String mChannelId;
    private int mCallCount;
    private boolean mPreviewing;
    private boolean mAudioMuted;
    private boolean mSpeakerphone;
    private boolean mLocalAED;
    private AConstants.ArtcChannelProfile mChannelProfile;
    private AConstants.ArtcVideoProfile mVideoProfile;
    private final Map<AConstants.ArtcMediaType, AConstants.ArtcTransportProfile> mTransport = new EnumMap<>(AConstants.ArtcMediaType.class);
    private ArtcVideoLayout mVideoLayout;
    private int mMinBitrate;
    private int mMaxBitrate;
    private String mCustomFrame;
    private ExternalCapturer mCapturer;
    private ExternalRender mRender;

    public static ArtcEngine create(Context context) {
        return new ArtcEngine();
    }

    public void initialize(ArtcConfig config) {
        mConfig = config;
        mCapturer = config.useExternalVideoCapture ? new ExternalCapturer() : null;
        mRender = config.useExternalVideoRender ? new ExternalRender() : null;
    }

    public void unInitialize() {
        mConfig = null;
        mChannelId = null;
        mCapturer = null;
        mRender = null;
    }

    public void registerHandler(ArtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public void unRegisterHandler() {
        mHandler = null;
    }

    /**
     * Registers the user with the signalling channel, which is then available.
     */
    public void registUser(String userId) {
        mUserId = userId;
        post(new Event() {
            @Override
            public void on(ArtcEngineEventHandler h) {
                h.onSignalChannelAvailable();
            }
        });
    }

    public void unregistUser() {
        mUserId = null;
    }

    public void setEnableSpeakerphone(boolean enable) {
        mSpeakerphone = enable;
    }

    public void setTransportProfile(AConstants.ArtcMediaType type, AConstants.ArtcTransportProfile profile) {
        mTransport.put(type, profile);
    }

    public void setChannelProfile(AConstants.ArtcChannelProfile profile, boolean live) {
        mChannelProfile = profile;
    }

    public void setVideoProfile(AConstants.ArtcVideoProfile profile, boolean landscape) {
        mVideoProfile = profile;
    }

    public IArtcExternalVideoCapturer getExternalVideoCapture() {
        return mCapturer;
    }

    public IArtcExternalVideoRender getExternalVideoRender() {
        return mRender;
    }

    public void startPreview() {
        mPreviewing = true;
    }

    public void stopPreview() {
        mPreviewing = false;
    }

    public void setBroadcast(String url) {
        mBroadcastUrl = url;
    }

    public void createChannel2(final String channelId, String extension) {
        if (mUserId == null) {
            throw new ArtcException("createChannel2: no user registered");
        }
        post(new Event() {
            @Override
            public void on(ArtcEngineEventHandler h) {
                h.onCreateChannelSuccess(channelId);
            }
        });
    }

    /**
     * Joins the channel: the engine starts taking video from the primary capturer.
     */
    public void joinChannel2(String channelId, String option, String extension) {
        mChannelId = channelId;
        if (mCapturer != null) {
            mCapturer.start(IArtcExternalVideoCapturer.CapturerType.PRI);
        }
        post(new Event() {
            @Override
            public void on(ArtcEngineEventHandler h) {
                h.onJoinChannelSuccess(0);
            }
        });
    }

    public void leaveChannel2(String option, final String extension) {
        final String channelId = mChannelId;
        if (channelId == null) {
            return;
        }
        mChannelId = null;
        if (mCapturer != null) {
            mCapturer.stop(IArtcExternalVideoCapturer.CapturerType.SUB);
            mCapturer.stop(IArtcExternalVideoCapturer.CapturerType.PRI);
        }
        post(new Event() {
            @Override
            public void on(ArtcEngineEventHandler h) {
                h.onLeaveChannel2(new ArtcStats(), channelId, extension);
            }
        });
    }

    /**
     * Calls the peer from the channel; the engine answers with the call it placed.
     */
    public void call2(final String channelId, final String peerUserId, int localResolution, int peerResolution,
                      final String option, final String extension) throws ArtcException {
        if (mChannelId == null || !mChannelId.equals(channelId)) {
            throw new ArtcException("call2: not in channel " + channelId);
        }
        final String callId = channelId + "_" + (++mCallCount);
        post(new Event() {
            @Override
            public void on(ArtcEngineEventHandler h) {
                h.onCall2(channelId, callId, peerUserId, 0, option, extension);
            }
        });
    }

    public void cancelCall2(String channelId, String peerUserId, String option, String extension) {
        if (mCapturer != null) {
            mCapturer.stop(IArtcExternalVideoCapturer.CapturerType.SUB);
        }
    }

    public void kick2(String channelId, String peerUserId, String option, String extension) {
        if (mCapturer != null) {
            mCapturer.stop(IArtcExternalVideoCapturer.CapturerType.SUB);
        }
    }

    /**
     * Answers a call (result 1 accepts, 2 rejects); accepting starts the link-live capturer.
     */
    public void answer2(final String channelId, final String callId, String peerUserId, int localResolution,
                        final int result, boolean voice, final String option, final String extension) {
        if (result == 1 && mCapturer != null) {
            mCapturer.start(IArtcExternalVideoCapturer.CapturerType.SUB);
        }
        post(new Event() {
            @Override
            public void on(ArtcEngineEventHandler h) {
                h.onAnswer2(channelId, callId, result, option, extension);
            }
        });
    }

    /**
     * The camera belongs to the push engine, not to this engine: no light here.
     */
    public boolean checkCameraLight() {
        return false;
    }

    /**
     * There is no light to switch here; checkCameraLight tells callers so.
     */
    public void enableCameraLight(boolean enable) {
    }

    /**
     * Beauty is the push engine's frame processor's part, not this engine's.
     */
    public boolean isFaceBeautyAvailable() {
        return false;
    }

    public void muteLocalAudioStream(boolean mute) {
        mAudioMuted = mute;
    }

    public void encodeVideoCustomFrame(String frame) {
        mCustomFrame = frame;
    }

    public void setLocalAEDEnable(boolean enable) {
        mLocalAED = enable;
    }

    public void sendCustomSei(String seiId, String seiData, boolean withVideo) throws ArtcException {
        if (mChannelId == null) {
            throw new ArtcException("sendCustomSei: not in a channel");
        }
    }

    public void setVideoLayout(ArtcVideoLayout layout) {
        mVideoLayout = layout;
    }

    public void setVideoMinMaxBitrate(int minBitrate, int maxBitrate) {
        mMinBitrate = minBitrate;
        mMaxBitrate = maxBitrate;
    }

    private interface Event {
        void on(ArtcEngineEventHandler handler);
    }

    private void post(final Event event) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArtcEngineEventHandler handler = mHandler;
                if (handler != null) {
                    event.on(handler);
                }
            }
        });
    }

    private static class ExternalCapturer implements IArtcExternalVideoCapturer {
        private final Map<CapturerType, Observer> mObservers = new EnumMap<>(CapturerType.class);
        private final Map<CapturerType, Surface> mSurfaces = new EnumMap<>(CapturerType.class);
        private final Map<CapturerType, int[]> mSizes = new EnumMap<>(CapturerType.class);
        private final Map<CapturerType, Boolean> mStarted = new EnumMap<>(CapturerType.class);
        private FrameInfo mLastFrameInfo;

        @Override
        public void setObserver(CapturerType type, Observer observer) {
            mObservers.put(type, observer);
        }

        @Override
        public void setVideoSize(CapturerType type, int width, int height) {
            mSizes.put(type, new int[]{width, height});
        }

        @Override
        public Surface getSurface(CapturerType type) {
            return mSurfaces.get(type);
        }

        @Override
        public void updateFrameInfo(CapturerType type, FrameInfo frameInfo) {
            mLastFrameInfo = frameInfo;
        }

        void start(CapturerType type) {
            if (Boolean.TRUE.equals(mStarted.get(type))) {
                return;
            }
            if (mSurfaces.get(type) == null) {
                mSurfaces.put(type, new Surface(new SurfaceTexture(false)));
            }
            mStarted.put(type, true);
            Observer observer = mObservers.get(type);
            if (observer != null) {
                observer.onExternalVideoCaptureInitialized();
                observer.onExternalVideoCaptureStarted();
            }
        }

        void stop(CapturerType type) {
            if (!Boolean.TRUE.equals(mStarted.get(type))) {
                return;
            }
            mStarted.put(type, false);
            Observer observer = mObservers.get(type);
            if (observer != null) {
                observer.onExternalVideoCaptureStopped();
            }
        }
    }

    private static class ExternalRender implements IArtcExternalVideoRender {
        private Observer mObserver;

        @Override
        public void setObserver(Observer observer) {
            mObserver = observer;
        }
    }
}
