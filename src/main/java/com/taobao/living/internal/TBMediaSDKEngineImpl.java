/*
 * Implements the first push API by handing each call to one TBLiveMediaSDKMixEngineImpl that it
 * creates from the config. The constructor hooks the mixing engine's network, state and link-mic
 * events to relays, which forward them to this API's own listener types through fields the setters
 * can replace. Audio reaches the app through a plugin registered on the engine's audio path the
 * first time either audio callback is set. Each PCM frame is copied into the ARTC frame type and
 * given to the matching callback. deInit removes that plugin before tearing down the engine.
 */
package com.taobao.living.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.taobao.artc.api.ArtcCustomSei;
import com.taobao.artc.api.ArtcException;
import com.taobao.artc.api.ArtcExternalAudioProcess;
import com.taobao.artc.api.ArtcExternalVideoProcess;
import com.taobao.artc.api.ArtcStats;
import com.taobao.artc.api.ArtcVideoLayout;
import com.taobao.artc.api.IArtcCameraHandle;
import com.taobao.living.api.AudioFrame;
import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBLiveMediaPlugin;
import com.taobao.living.api.TBLiveMediaSDKEngine;
import com.taobao.living.api.TBMediaSDKEngine;
import com.taobao.living.api.TBPushConfig;
import com.taobao.living.internal.render.EglManager;
import com.taobao.taolive.MediaCodecVideoEncoder;
import com.taobao.tixel.api.android.camera.CameraClient;

import android.os.Handler;

import java.util.Map;

/**
 * The first push engine API over the app's push engine: calls go to a mixing engine, whose
 * events are handed to this API's listeners, and the audio callbacks are served by a plugin on its
 * audio path.
 */
public class TBMediaSDKEngineImpl extends TBMediaSDKEngine {

    /**
     * These are this API's own listener types; the constructor relays the mixing engine's events
     * to them.
     */
    public interface OnNetworkStatusListener {
        void onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts status);
    }

    public interface OnTBMediaSDKStateListener {
        void onTBMediaSDKState(TBConstants.TBMediaSDKState state);

        void onTBMediaSDKError(Map errorMap);

        void onRtcStats(ArtcStats stats);

        void onVideoFpsTooSlow();

        void onTBLiveEncoderSoftware(boolean isSoftEnc);

        void onBlueToothDeviceConnected();

        void onBlueToothDeviceDisconnected();

        void onTBMediaSDKLiveChannelId(String channelId);

        void onVideoFrame(ArtcExternalVideoProcess.VideoFrame videoFrame);
    }

    public interface OnLinkMicEventListener {
        void handleLinkLiveEvent(TBConstants.VCLinkLiveEvent event, Map msgInfo);
    }

    /**
     * This is the key of the audio plugin on the mixing engine; registerAudioPlugin checks it with
     * findPlugin before adding, and deInit unregisters by it.
     */
    private static final String AUDIO_PLUGIN = "TBMediaSDKEngineImpl.audio";

    private final TBLSConfig mConfig;
    private final TBLiveMediaSDKMixEngineImpl mEngine;
    private OnNetworkStatusListener mOnNetworkStatusListener;
    private OnTBMediaSDKStateListener mOnTBMediaSDKStateListener;
    private OnLinkMicEventListener mOnLinkMicEventListener;
    private IAudioRecordSamplesCallback mAudioSamplesCallback;
    private IAudioRecordSamplesCallback mAudioProcessCallback;
    private IArtcCameraHandle mCameraHandle;
    private ArtcCustomSei mCustomSei;
    private Runnable mCompositorChangedCallback;

    public TBMediaSDKEngineImpl(Context context, TBLSConfig config, OnNetworkStatusListener l,
                                OnTBMediaSDKStateListener stateListener, OnLinkMicEventListener linkMicListener) {
        mConfig = config;
        mOnNetworkStatusListener = l;
        mOnTBMediaSDKStateListener = stateListener;
        mOnLinkMicEventListener = linkMicListener;
        // Every call of this API is handed to this engine, which is built from the same config.
        mEngine = new TBLiveMediaSDKMixEngineImpl(context, config);
        // Only the status callback is relayed; network and media stats stop here.
        mEngine.setOnNetworkStatusListener(new TBLiveMediaSDKEngine.OnNetworkStatusListener() {
            @Override
            public void onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts networkStauts) {
                // Each relay reads the listener field when the event arrives, so a later setter
                // takes effect for later events and a null field drops them.
                if (mOnNetworkStatusListener != null) {
                    mOnNetworkStatusListener.onNetworkStatus(networkStauts);
                }
            }

            @Override
            public void onNetworkStats(TBConstants.TBMediaSDKNetworkInfo networkInfo) {
            }

            @Override
            public void onMediaStats(TBConstants.TBMediaSDKMediaStats mediaStats) {
            }
        });
        // State, error, RTC stats, slow-fps, encoder, Bluetooth and channel-id events each forward
        // to the same-named method of this API's listener.
        mEngine.setOnTBMediaSDKStateListener(new TBLiveMediaSDKEngine.OnTBMediaSDKStateListener() {
            @Override
            public void onTBMediaSDKState(TBConstants.TBMediaSDKState state) {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onTBMediaSDKState(state);
                }
            }

            @Override
            public void onTBMediaSDKError(Map errorMap) {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onTBMediaSDKError(errorMap);
                }
            }

            @Override
            public void onRtcStats(ArtcStats stats) {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onRtcStats(stats);
                }
            }

            // Custom SEI text is not relayed, because this API's state listener has no method for
            // it.
            @Override
            public void onUserDefinedSei(String sei) {
            }

            @Override
            public void onVideoFpsTooSlow() {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onVideoFpsTooSlow();
                }
            }

            @Override
            public void onTBLiveEncoderSoftware(boolean isSoftEnc) {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onTBLiveEncoderSoftware(isSoftEnc);
                }
            }

            @Override
            public void onBlueToothDeviceConnected() {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onBlueToothDeviceConnected();
                }
            }

            @Override
            public void onBlueToothDeviceDisconnected() {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onBlueToothDeviceDisconnected();
                }
            }

            @Override
            public void onTBMediaSDKLiveChannelId(String channelId) {
                if (mOnTBMediaSDKStateListener != null) {
                    mOnTBMediaSDKStateListener.onTBMediaSDKLiveChannelId(channelId);
                }
            }
        });
        // Link-mic events pass through unchanged, the event and its message map alike.
        mEngine.setOnLinkMicEventListener(new TBLiveMediaSDKEngine.OnLinkMicEventListener() {
            @Override
            public void handleLinkLiveEvent(TBConstants.VCLinkLiveEvent event, Map msgInfo) {
                if (mOnLinkMicEventListener != null) {
                    mOnLinkMicEventListener.handleLinkLiveEvent(event, msgInfo);
                }
            }
        });
    }

    /**
     * The setters swap the target of the relays set up in the constructor; setting null stops that
     * kind of event.
     */
    public void setmOnNetworkStatusListener(OnNetworkStatusListener listener) {
        mOnNetworkStatusListener = listener;
    }

    public void setmOnTBMediaSDKStateListener(OnTBMediaSDKStateListener listener) {
        mOnTBMediaSDKStateListener = listener;
    }

    public void setmOnLinkMicEventListener(OnLinkMicEventListener listener) {
        mOnLinkMicEventListener = listener;
    }

    /**
     * Sets up pushing as the config says (mode, user, service).
     */
    @Override
    public void init() {
        // The push config is built fresh on each call from the config's mode, service name, device
        // id, local user id and call timeout; nothing else from the config is passed.
        mEngine.initPushStreamEngine(new TBPushConfig.Builder()
                .setPushStreamMode(mConfig.getPushStreamMode())
                .setServiceName(mConfig.getServiceName())
                .setDeviceId(mConfig.getDeviceId())
                .setLocalUserId(mConfig.getLocalUserId())
                .setCallTimeoutSec(mConfig.getCallTimeoutSec())
                .build());
    }

    @Override
    public void deInit() {
        // The audio plugin is removed before the engine is torn down, and the base class's cleanup
        // runs last.
        mEngine.unregisterPlugin(AUDIO_PLUGIN);
        mEngine.deInit();
        super.deInit();
    }

    @Override
    public void setVideoLayout(ArtcVideoLayout newLayout) {
        mEngine.setVideoLayout(newLayout);
    }

    @Override
    public void setVideoMinMaxBitrate(int maxBitrate, int minBitrate) {
        // The engine gets the minimum first and the maximum second, the reverse of this method's
        // own parameter order.
        mEngine.setVideoMinMaxBitrate(minBitrate, maxBitrate);
    }

    @Override
    public void startPreview(RelativeLayout view) throws com.taobao.living.api.TBMediaSDKException {
        mEngine.startPreview(view);
    }

    /**
     * Moves the preview into another layout.
     */
    @Override
    public void changeLocalVideoPreview(RelativeLayout view) throws com.taobao.living.api.TBMediaSDKException {
        // The preview is stopped and then started; if startPreview throws, the preview is left
        // stopped.
        mEngine.stopPreview();
        mEngine.startPreview(view);
    }

    @Override
    public void startLive(String liveId, String serviceGroup) throws com.taobao.living.api.TBMediaSDKException {
        mEngine.startLive(liveId, serviceGroup);
    }

    @Override
    public void stopLive() throws com.taobao.living.api.TBMediaSDKException {
        mEngine.stopLive();
    }

    @Override
    public void stopPreview() {
        mEngine.stopPreview();
    }

    @Override
    public int reconnectServerAsync() {
        // The engine's return value is passed back unchanged.
        return mEngine.reconnectServerAsync();
    }

    @Override
    public void switchCamera() {
        mEngine.switchCamera();
    }

    @Override
    public void setFaceBeautyParams(TBConstants.BeautyType beautyType, boolean enable, float value) {
        // Beauty, filter, material and mirror calls go to the mixing engine as they are.
        mEngine.setFaceBeautyParams(beautyType, enable, value);
    }

    @Override
    public void setFilter(String path, boolean enable, float intensity) {
        mEngine.setFilter(path, enable, intensity);
    }

    @Override
    public boolean isFaceBeautyAvaliable() {
        return mEngine.isFaceBeautyAvaliable();
    }

    @Override
    public void setMaterial(String path) {
        mEngine.setMaterial(path);
    }

    @Override
    public void setFaceBeautyEnable(boolean enabled) {
        mEngine.setFaceBeautyEnable(enabled);
    }

    @Override
    public boolean checkCameraLight() {
        return mEngine.checkCameraLight();
    }

    @Override
    public void enableCameraLight(boolean enable) {
        mEngine.enableCameraLight(enable);
    }

    @Override
    public boolean isFrontFacingCamera() {
        return mEngine.isFrontFacingCamera();
    }

    @Override
    public boolean isFrontCameraAvaliable() {
        // Returns false when the engine has no camera client yet; otherwise the client says
        // whether a front camera exists.
        CameraClient camera = mEngine.getCamera();
        return camera != null && camera.hasFrontFacingCamera();
    }

    @Override
    public boolean isBackCameraAvaliable() {
        // Only checks that a camera client exists; the facing of its cameras is not asked.
        return mEngine.getCamera() != null;
    }

    @Override
    public void setFrontCameraMirrored(boolean enabled) {
        mEngine.setFrontCameraMirrored(enabled);
    }

    /**
     * Applies the mirror setting when it is meant for the front camera.
     */
    @Override
    public void setFrontCameraMirrored(boolean enable, boolean isfrontCamera) {
        // A call for the back camera is ignored, so it neither sets nor clears mirroring.
        if (isfrontCamera) {
            mEngine.setFrontCameraMirrored(enable);
        }
    }

    @Override
    public void registCameraCallback(IArtcCameraHandle cameraHandle) throws ArtcException {
        // The handle is kept here and is not passed to the mixing engine.
        mCameraHandle = cameraHandle;
    }

    /**
     * This engine composes no layers of its own.
     */
    @Override
    public Object getCompositor() {
        return null;
    }

    @Override
    public void setCompositorChangedCallback(Runnable callback) {
        mCompositorChangedCallback = callback;
    }

    @Override
    public int getCameraBrightness() throws ArtcException {
        return mEngine.getCameraBrightness();
    }

    @Override
    public void setCameraBrightness(int brightness) throws ArtcException {
        mEngine.setCameraBrightness(brightness);
    }

    @Override
    public Bitmap getLastPreviewFrame() {
        // The frame comes from the engine; this class keeps no frames of its own.
        return mEngine.getLastPreviewFrame();
    }

    @Override
    public void encodeVideoCustomFrame(String externalSourceType) {
        mEngine.encodeVideoCustomFrame(externalSourceType);
    }

    @Override
    public void setCustomSei(ArtcCustomSei customSei) {
        // The SEI object is only held here; sendCustomSei sends through the engine with its own
        // payload, key and priority instead.
        mCustomSei = customSei;
    }

    @Override
    public void sendCustomSei(String payload, String key, boolean priority) throws ArtcException {
        mEngine.sendCustomSei(payload, key, priority);
    }

    @Override
    public void setLocalAEDEnable(boolean enable) {
        mEngine.setLocalAEDEnable(enable);
    }

    @Override
    public void startLinkLiveWithPeer(String targerUserId, int timeoutSec, String extra, String channelId) {
        // The link-live calls pass their arguments to the engine unchanged.
        mEngine.startLinkLiveWithPeer(targerUserId, timeoutSec, extra, channelId);
    }

    @Override
    public void cancelLinkLiveWithPeer(String targerUserId, String extra, String channelId) {
        mEngine.cancelLinkLiveWithPeer(targerUserId, extra, channelId);
    }

    @Override
    public void endLinkLiveWithPeer(String targerUserId, String extra, String channelId) {
        mEngine.endLinkLiveWithPeer(targerUserId, extra, channelId);
    }

    @Override
    public void respondToLinkLiveCall(String callId, boolean res, String extra, String targerUserId) {
        mEngine.respondToLinkLiveCall(callId, res, extra, targerUserId);
    }

    /**
     * The captured audio, as it is recorded.
     */
    @Override
    public void setOnAudioSamplesReady(IAudioRecordSamplesCallback callback) {
        // Both audio setters share one plugin: it is added on the first call, and later calls only
        // swap the callback it reads.
        mAudioSamplesCallback = callback;
        registerAudioPlugin();
    }

    /**
     * The captured audio, on its way to be pushed.
     */
    @Override
    public void setOnAudioProcessReady(IAudioRecordSamplesCallback callback) {
        mAudioProcessCallback = callback;
        registerAudioPlugin();
    }

    private void registerAudioPlugin() {
        // findPlugin prevents a second registration when both callbacks are set, or one is set
        // twice.
        if (mEngine.findPlugin(AUDIO_PLUGIN) != null) {
            return;
        }
        mEngine.registerPlugin(AUDIO_PLUGIN, new TBLiveMediaPlugin() {
            @Override
            public void init(Context context, Handler handler, EglManager eglManager) {
            }

            @Override
            public void destroy() {
            }

            // observePcmData feeds the samples callback and processPcmData feeds the process
            // callback; each checks its field per frame, so a null callback skips the conversion
            // too.
            @Override
            public void observePcmData(AudioFrame pcmFrame) {
                if (mAudioSamplesCallback != null) {
                    mAudioSamplesCallback.audioRecordSamplesCallback(toArtcFrame(pcmFrame));
                }
            }

            @Override
            public void processPcmData(AudioFrame pcmFrame) {
                if (mAudioProcessCallback != null) {
                    mAudioProcessCallback.audioRecordSamplesCallback(toArtcFrame(pcmFrame));
                }
            }
        });
    }

    /**
     * Copies the seven fields one by one into the ARTC frame type; audio_data is assigned as the
     * same array, so both frames share one PCM buffer.
     */
    private static ArtcExternalAudioProcess.AudioFrame toArtcFrame(AudioFrame frame) {
        ArtcExternalAudioProcess.AudioFrame artcFrame = new ArtcExternalAudioProcess.AudioFrame();
        artcFrame.audio_data = frame.audio_data;
        artcFrame.audio_data_len = frame.audio_data_len;
        artcFrame.audio_level = frame.audio_level;
        artcFrame.sample_rate = frame.sample_rate;
        artcFrame.channels = frame.channels;
        artcFrame.is_speech = frame.is_speech;
        artcFrame.sample_per_channel = frame.sample_per_channel;
        return artcFrame;
    }

    @Override
    public void setBitmap(Bitmap bitmap, String key, float x, float y, float scaleX, float scaleY) {
        // Arguments go through in the order received: x and y, then scaleX and scaleY.
        mEngine.setBitmap(bitmap, key, x, y, scaleX, scaleY);
    }

    @Override
    public void removeBitmap(String key) {
        mEngine.removeBitmap(key);
    }

    /**
     * Whether the device has a hardware H.264 encoder.
     */
    @Override
    public boolean isHardwareVideoSupported() {
        // Asks the encoder class directly, so the answer does not depend on this engine's state.
        return MediaCodecVideoEncoder.isH264HwSupported();
    }

    @Override
    public void setRemoteRenderView(RelativeLayout view, String userId) {
        // Sets the remote view for a given peer user, or, in the one-argument form, without one;
        // both forms go to the engine as they are.
        mEngine.setRemoteRenderView(view, userId);
    }

    @Override
    public void setRemoteRenderView(RelativeLayout view) {
        mEngine.setRemoteRenderView(view);
    }
}
