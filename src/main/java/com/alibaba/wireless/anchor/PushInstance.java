/*
 * Drives an anchor's live push by joining a media engine that captures, previews and streams, with
 * a recognition engine that gets the captured audio and video. The constructor builds the media
 * engine first (`init` → `initArtcLive`), then creates the `MiraEngine` and sets up its result
 * callback, which sends item-recognition and OpSin results to the registered callbacks. Lifecycle
 * calls share the `mHasPreview`, `mHasStarted` and `mHasStop` flags. Call `getView` before
 * `onStart`, because preview attaches to the layout it builds. `onStop` stops both preview and
 * push, and the next `onStart` restarts the push. The inner `PushStreamListener` turns engine
 * state changes into tracking events and UI-thread listener calls.
 */
package com.alibaba.wireless.anchor;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.divine_soloader.remote.RemoteSoManager;
import com.alibaba.wireless.livecore.util.HLog;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.accs.ACCSManager;
import com.taobao.artc.api.ArtcExternalAudioProcess;
import com.taobao.artc.api.ArtcExternalVideoProcess;
import com.taobao.artc.api.ArtcStats;
import com.taobao.living.api.TBConstants;
import com.taobao.living.api.TBLSConfig;
import com.taobao.living.api.TBMediaSDKEngine;
import com.taobao.living.api.TBMediaSDKException;
import com.taobao.living.internal.TBMediaSDKEngineImpl;
import com.taobao.living.utils.TBLSLog;
import com.taobao.mira.core.Config;
import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.MiraEngine;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.adapter.util.ITimestampSynchronizer;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerResult;
import com.taobao.mira.core.algorithm.opsin.OpSinConfig;
import com.taobao.mira.core.algorithm.opsin.OpSinResult;
import com.taobao.mira.core.context.modle.BroadCasterInfo;
import com.taobao.mira.core.context.modle.ItemInfo;
import com.taobao.mira.core.context.modle.LiveRoomInfo;
import com.taobao.mira.core.model.AudioData;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.model.VideoData;
import com.taobao.taolive.MediaCodecVideoEncoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@Deprecated
public class PushInstance {
    private static final String TAG = "PushInstance";
    /**
     * Created in `initArtcLive` during construction; every public method checks it for null before
     * use.
     */
    private TBMediaSDKEngine mArtcEngine;
    private String mRoomId;
    private String mRoomUrl;
    private Activity mContext;
    /**
     * True while preview is attached; set by `onStart` and cleared by `onStop`, so repeated calls
     * of either do nothing.
     */
    private boolean mHasPreview;
    /**
     * Set only after `startLive` succeeds, and nothing in this class clears it. It also allows
     * camera frames to be forwarded to the recognition engine in `onVideoFrame`.
     */
    private boolean mHasStarted;
    /**
     * Set when `stopLive` succeeds and cleared by the next `onStart`, which uses it to resume the
     * push with the stored room id and URL.
     */
    private boolean mHasStop;
    private boolean mIsLandscape;
    private boolean mIs720;
    private RelativeLayout mParent;
    private PushNetListener mPushNetListener;
    private PushStreamListener mPushStatusListener;
    private PushLinkListener mLinkMicStatusListeners;
    /**
     * Static, so one callback is shared by all instances; whichever instance is destroyed calls
     * it.
     */
    private static IPushFinish pushFinishCallback;
    public static final int LIVE_STATUS_END = 1;
    public static final int LIVE_STATUS_LIVE = 0;
    public static final int LIVE_STATUS_PAUSE = 3;
    public static final int LIVE_STATUS_UNSTART = 4;
    public static final int CAMERA_BACK = 2;
    public static final int CAMERA_FRONT = 1;
    public static final int CAMERA_CLOSE = -1;
    /**
     * Passed unchanged to the engine config through `setEnv` in `getArtcConfig`.
     */
    private int mEnv = 0;
    private TBConstants.Role mRole;

    public PushInstance(Activity activity, TBConstants.Role role, boolean isLandscape, boolean is720, int env) {
        this.mContext = activity;
        this.mRole = role;
        this.mIsLandscape = isLandscape;
        this.mIs720 = is720;
        this.mEnv = env;
        this.mPushNetListener = new PushNetListener();
        this.mPushStatusListener = new PushStreamListener(mContext);
        this.mLinkMicStatusListeners = new PushLinkListener(mContext);

        // The adapter is a singleton, so each new instance replaces the process-wide server-time
        // source with `TimeStampManager`.
        TMiraAdapter.getInstance().setTimestampSynchronizer(new ITimestampSynchronizer() {
            @Override
            public long getServerTime() {
                return TimeStampManager.getServerTime();
            }
        });

        // Runs before `mMiraEngine` is assigned on the lines below. Audio samples that arrive in
        // that gap fail the null check in the sample callback and are dropped. Field initializers
        // such as `mItems` and `mLrcAntiPiracyEnable` have already run at this point.
        init();

        // Item recognition starts off and security checking on. `updateEnableItemRecognizer` and
        // `updateEnableOpsin` change this later.
        Config config = new Config();
        config.setEnableItemRecognizer(false);
        config.setEnableSec(true);
        LiveRoomInfo liveRoomInfo = new LiveRoomInfo();
        liveRoomInfo.liveId = LiveDataManager.getInstance().getLiveId();
        mMiraEngine = new MiraEngine(config, activity, liveRoomInfo);
        //设置回调
        mMiraEngine.setMiraCallback(new IMiraCallback() {
            @Override
            public void onResult(MediaIO mediaIO) {
                if (mediaIO != null){
                    if (mediaIO.type == Type.ITEM_RECOGNIZER) {
                        ItemRecognizerResult regResult = mediaIO.itemRecognizerResult;
                        if (regResult == null) {
                            return;
                        }
                        // 每个商品只回调一次
                        if (!mItems.contains(regResult.itemId)) {
                            mItems.add(regResult.itemId);
                            if (mRecognizerCallback != null) {
                                Log.d("ItemRecognizerForNative", "mRecognizerCallback不为空");
                                trackSmartPointData("onResult", String.valueOf(regResult.itemId));
                                mRecognizerCallback.onItemResult(regResult, mediaIO.videoData);
                            } else {
                                Log.d("ItemRecognizerForNative", "mRecognizerCallback为空");
                            }

                            Log.d("ItemRecognizerForNative",
                                    " regResult.itemId=" + regResult.itemId + "; regResult.score=" + regResult.score);
                        }
                    }
                    else if (mediaIO.type == Type.OPSIN){
                        OpSinResult result = mediaIO.opSinResult;
                        if (result != null){
                            if (mOpsinCallback != null){
                                Log.d("mOpsinCallback", "mOpsinCallback不为空");
                                mOpsinCallback.onSecurityResult(result);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("result", "Succ");
                                map.put("taskName", result.taskName);
                                DataTrack.getInstance().customEvent("OpSinProcessor", "AlgoCall",
                                        "", "", map);

                            }else{
                                Log.d("mOpsinCallback", "mOpsinCallback为空");
                                HashMap<String, String> map = new HashMap<>();
                                map.put("result", "Fail");
                                map.put("taskName", result.taskName);
                                DataTrack.getInstance().customEvent("OpSinProcessor", "AlgoCall",
                                        "", "", map);
                            }
                        }else{
                            HashMap<String, String> map = new HashMap<>();
                            map.put("result", "Fail");
                            map.put("taskName", null);
                            DataTrack.getInstance().customEvent("OpSinProcessor", "AlgoCall",
                                    "", "", map);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the engine's current config, changes the recognizer flag, and always sets security
     * back to true before applying it.
     */
    public void updateEnableItemRecognizer(boolean enableItemRecognizer){
        if (mMiraEngine != null){
            Config config = mMiraEngine.getConfig();
            config.setEnableItemRecognizer(enableItemRecognizer);
            config.setEnableSec(true);
            mMiraEngine.updateConfig(config);
        }
    }

    /**
     * The config is updated whatever the arguments. `openOpsin` runs only if OpSin is enabled, a
     * config is given and the remote "numpy" module check passes, so a failed check leaves OpSin
     * configured but not opened.
     */
    public void updateEnableOpsin(boolean enableOpsin, OpSinConfig opSinConfig){
        if (mMiraEngine != null){
            Config config = mMiraEngine.getConfig();
            config.setmEnableOpSin(enableOpsin);
            config.setOpSinConfig(opSinConfig);
            mMiraEngine.updateConfig(config);
            if (enableOpsin && opSinConfig != null && RemoteSoManager.getInstance().moduleCheck("numpy")){
                mMiraEngine.openOpsin();
            }
        }
    }

    /**
     * Forwards to the inner listener. That listener is set to null in `destroy`, so this should be
     * called before then.
     */
    public void setPushStatusListener(IPushStatusListener listener) {
        mPushStatusListener.setmPushStatusListener(listener);
    }

    public void setLinkMicStatusListeners(PushLinkListener.ILinkMicStatusListener listener) {
        mLinkMicStatusListeners.setmLinkMicStatusListeners(listener);
    }

    public static boolean isHWCodecSupported() {
        return MediaCodecVideoEncoder.isH264HwSupported();
    }

    /**
     * Builds a fresh full-screen container sized to the display in pixels and keeps it in
     * `mParent`. `onStart` later passes it to `startPreview`, so each call replaces the container
     * used for the next preview.
     */
    public View getView() {
        mParent = new RelativeLayout(mContext);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(metrics.widthPixels,
                metrics.heightPixels);

        mParent.setLayoutParams(layoutParams);

        return mParent;
    }

    /**
     * If creating or initializing the engine throws, the push app key is registered with
     * `ACCSManager` and creation is tried once more. A second failure propagates out of the
     * constructor.
     */
    private void initArtcLive(boolean isAnchor, boolean enableHWCodec) {
        TBLSConfig artcConfig = getArtcConfig(isAnchor, enableHWCodec);
        HLog.i(TAG, "tblsConfig:" + artcConfig.toString());
        try {
            mArtcEngine = TBMediaSDKEngine.create(mContext, artcConfig, mPushNetListener, mPushStatusListener,
                    mLinkMicStatusListeners);
            mArtcEngine.init();
        } catch (Exception e) {
            ACCSManager.setAppkey(AppUtil.getApplication(), AppUtil.getAppKey(),
                    AliConfig.getENV_KEY());
            mArtcEngine = TBMediaSDKEngine.create(mContext, artcConfig, mPushNetListener, mPushStatusListener,
                    mLinkMicStatusListeners);
            mArtcEngine.init();
            e.printStackTrace();
        }

        // Copies each recorded audio frame into a new array of exactly `audio_data_len` bytes. The
        // engine's frame buffer may be larger or reused, so it is not handed over directly.
        if (mArtcEngine != null) {
            mArtcEngine.setOnAudioSamplesReady(new TBMediaSDKEngine.IAudioRecordSamplesCallback() {
                @Override
                public void audioRecordSamplesCallback(ArtcExternalAudioProcess.AudioFrame frame) {
                    if (mMiraEngine != null) {
                        byte[] data = new byte[frame.audio_data_len];
                        // 拷贝音频采样数据
                        System.arraycopy(frame.audio_data, 0, data, 0, frame.audio_data_len);
                        AudioData audioData = new AudioData();
                        audioData.channelCount = frame.channels;
                        audioData.data = data;
                        audioData.sampleRate = frame.sample_rate;
                        audioData.audioDataLen = frame.audio_data_len;

                        mMiraEngine.onAudioDataAvailable(audioData);
                    }
                }
            });
        }
        // The flag's initializer has already run, so this is true during construction. The
        // callback keeps only the latest level and speech flag in the public fields below.
        if (mArtcEngine != null && mLrcAntiPiracyEnable) {
            mArtcEngine.setOnAudioProcessReady(new TBMediaSDKEngine.IAudioRecordSamplesCallback() {
                @Override
                public void audioRecordSamplesCallback(final ArtcExternalAudioProcess.AudioFrame frame) {
                    mAudioLevel = frame.audio_level;
                    mSpeech = frame.is_speech;
                }
            });
        }
        HLog.i(TAG, "TBMediaSDKEngine init()");
    }

    /**
     * Written from the engine's audio-process callback and readable by other classes. They hold
     * only the most recent frame's values.
     */
    public int mAudioLevel;
    public boolean mSpeech;
    private MiraEngine mMiraEngine;
    /**
     * Item ids already reported. `onResult` calls the recognizer callback at most once per id, and
     * nothing in this class clears the set, so ids stay suppressed for the instance's lifetime.
     */
    private HashSet<Long> mItems = new HashSet<>();
    private IRecognizerCallback mRecognizerCallback;
    private IOpsinCallback mOpsinCallback;

    /**
     * Role follows `isAnchor`, not `mRole`. Orientation, environment and definition (720 →
     * `HighDefinition`, else `StandardDefinition`) come from constructor fields. Streaming uses
     * RTP with a 20-second call timeout.
     */
    private TBLSConfig getArtcConfig(boolean isAnchor, boolean enableHWCodec) {
        TBLSConfig.Builder configBuilder = new TBLSConfig.Builder();
        configBuilder.setAppKey(AppUtil.getAppKey())
                .setServiceName("taobao_live")
                .setSupportBeauty(true)
                .setRole(isAnchor ? TBConstants.Role.ANCHOR : TBConstants.Role.FANS)
                .setLocalUserId(LoginStorage.getInstance().getUserId())
                .setPushStreamMode(TBConstants.PushStreamMode.MODE_RTP)
                .setEnableHwcode(enableHWCodec)
                .setIsLandscape(mIsLandscape)
                .setCallTimeoutSec(20)
                .setEnv(mEnv)
                .setVideoDefinition(mIs720 ? TBConstants.VideoDefinition.HighDefinition
                        : TBConstants.VideoDefinition.StandardDefinition);
        return configBuilder.build();
    }

    private void init() {
        // Remote config may be missing, in which case hardware encoding stays enabled.
        JSONObject baseConfig = (JSONObject) SpacexServiceSupport.instance().getData(LiveUtil.bizGroupName, "base");
        boolean enableHWCodec = true;
        if (baseConfig != null) {
            String codecConfig = baseConfig.getString("hwcodeBlack");
            // Substring match on the device model. For example, with "hwcodeBlack" =
            // "ModelX,ModelY" and `Build.MODEL` = "ModelX", hardware encoding is turned off. A
            // model whose name appears inside a longer listed name would match too.
            if (!TextUtils.isEmpty(codecConfig) && codecConfig.contains(Build.MODEL)) {
                enableHWCodec = false;
            }
        }
        // Always initializes as anchor (`true`), so `getArtcConfig` sets the role to ANCHOR.
        initArtcLive(true, enableHWCodec);
    }

    public void setRecognizerCallback(IRecognizerCallback callback) {
        this.mRecognizerCallback = callback;
    }

    public void setOpsinCallback(IOpsinCallback callback){
        this.mOpsinCallback = callback;
    }

    /**
     * Passes the candidate items to the recognition engine; a null list is ignored.
     */
    public void addItems(List<ItemInfo> list) {
        if (mMiraEngine != null  && list != null) {
            mMiraEngine.addItems(list);
        }
    }

    /**
     * Builds a new broadcaster info holding only the account id and sets it on the engine.
     */
    public void setAccountId(String accountId){
        if(mMiraEngine != null){
            BroadCasterInfo broadCasterInfo = new BroadCasterInfo();
            broadCasterInfo.accountId = accountId;
            mMiraEngine.setBroadCasterInfo(broadCasterInfo);
        }
    }

    /**
     * Only `liveId` is put into the new room info sent to the engine.
     */
    public void setLiveRoomInfo(String liveId, String feedSourceId){
        if(mMiraEngine != null){
            LiveRoomInfo liveRoomInfo = new LiveRoomInfo();
            liveRoomInfo.liveId = liveId;
            mMiraEngine.setLiveRoomInfo(liveRoomInfo);
        }
    }

    /**
     * Called at most once per item id, with the video frame the result came from.
     */
    public interface IRecognizerCallback {
        public void onItemResult(ItemRecognizerResult regResult, VideoData videoData);
    }

    public interface IOpsinCallback{
        public void onSecurityResult(OpSinResult result);
    }

    /**
     * Receives both media-state and network-status events from the engine. It caches the latest
     * camera frame and tracks every state it handles.
     */
    class PushStreamListener implements TBMediaSDKEngineImpl.OnTBMediaSDKStateListener,
            TBMediaSDKEngineImpl.OnNetworkStatusListener {
        public static final String TAG = "PushStreamListener";
        private Activity mContext;
        /**
         * Appended to log messages by `getContextInfo` when non-null.
         */
        private Map networkInfo;
        private Map mediaInfo;
        private IPushStatusListener mPushStatusListener;
        /**
         * Most recent frame from `onVideoFrame`, updated whether or not the push has started.
         */
        private ArtcExternalVideoProcess.VideoFrame mVideoFrame;

        public ArtcExternalVideoProcess.VideoFrame getVideoFrame() {
            return mVideoFrame;
        }

        public PushStreamListener(Activity context) {
            this.mContext = context;
        }

        public void setmPushStatusListener(IPushStatusListener listener) {
            mPushStatusListener = listener;
        }

        @Override
        public void onRtcStats(ArtcStats artcStats) {

        }

        @Override
        public void onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts state) {
            // Worse network is tracked as a warning with code 10003; normal and excellent are
            // tracked as info.
            switch (state) {
                case TBMediaSDKNetworkWorse:
                    trackLiveStreamData("StreamerStateNetworkWorse", "warning", "10003", "网络质量差");
                    break;
                case TBMediaSDKNetworkNormal:
                    trackLiveStreamData("StreamerStateNetworkNormal", "info", "NULL", "NULL");
                    break;
                case TBMediaSDKNetworkExcellent:
                    trackLiveStreamData("StreamerStateNetworkExcellent", "info", "NULL", "NULL");
                    break;
            }
        }

        @Override
        public void onTBMediaSDKLiveChannelId(String s) {

        }

        @Override
        public void onTBMediaSDKState(TBConstants.TBMediaSDKState state) {
            // Each state is tracked. Error, connection retry and connected also notify the
            // push-status listener on the UI thread, since these callbacks may arrive on an engine
            // thread.
            switch (state) {
                case TBMediaSDKStateNone:
                    trackLiveStreamData("StreamerStateNone", "info", "NULL", "NULL");
                    break;
                case TBMediaSDKStatePreviewStarted:
                    trackLiveStreamData("StreamerStatePreviewStarted", "info", "NULL", "NULL");
                    break;
                case TBMediaSDKStateStarting:
                    trackLiveStreamData("StreamerStateStarting", "info", "NULL", "NULL");
                    break;
                case TBMediaSDKStateStarted:
                    trackLiveStreamData("StreamerStateStarted", "info", "NULL", "NULL");
                    HLog.i(TAG + "TBMediaSDKStateStarted", getContextInfo());
                    break;
                case TBMediaSDKStateError:
                    trackLiveStreamData("StreamerStateError", "error", "10001", "连接错误");
                    HLog.e(TAG + "TBMediaSDKStateError", getContextInfo());
                    if (mContext != null && mPushStatusListener != null) {
                        mContext.runOnUiThread(new Runnable() {
                            public void run() {
                                // Checked again inside the runnable because the listener can be
                                // replaced with null between posting and running.
                                if (mPushStatusListener != null) {
                                    mPushStatusListener.onError();
                                    com.alibaba.wireless.core.util.Log.e("Live", "TBMediaSDKStateError");
                                }
                            }
                        });
                    }
                    break;
                case TBMediaSDKStateEnded:
                    trackLiveStreamData("StreamerStateEnded", "info", "NULL", "NULL");
                    HLog.i(TAG + "TBMediaSDKStateEnded", getContextInfo());
                    break;
                // A retry is also sent to the passive error tracker as code 13001 before the
                // listener is told the connection was interrupted.
                case TBMediaSDKStateConnectionRetry:
                    LiveAnchorLogManager.getInstance().passiveErrorTrackAction("13001", "pushRetry");
                    trackLiveStreamData("StreamerStateConnectionRetry", "error", "10002", "连接断开，重连");
                    HLog.i(TAG + "TBMediaSDKStateConnectionRetry", getContextInfo());
                    if (mContext != null && mPushStatusListener != null) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPushStatusListener != null) {
                                    mPushStatusListener.onConnectionInterrupted();
                                }
                            }
                        });
                    }
                    break;
                case TBMediaSDKStateConnected:
                    trackLiveStreamData("StreamerStateConnected", "info", "NULL", "NULL");
                    HLog.i(TAG + "TBMediaSDKStateConnected", getContextInfo());
                    if (mContext != null && mPushStatusListener != null) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPushStatusListener != null) {
                                    mPushStatusListener.onSuccess();
                                }

                            }
                        });
                    }
                    break;
            }
        }

        @Override
        public void onTBLiveEncoderSoftware(boolean isSoftware) {
            HLog.i(TAG + "onTBLiveEncoderSoftware" + isSoftware, getContextInfo());
        }

        @Override
        public void onVideoFpsTooSlow() {
            HLog.i(TAG + "onVideoFpsTooSlow", getContextInfo());
            ToastUtil.showToast("当前帧率过低");
        }

        /**
         * The error map is serialized once for logging and tracking, with an empty string when it
         * is null. The UI listener gets `onError` just as for the error state.
         */
        @Override
        public void onTBMediaSDKError(Map map) {
            String errorInfo = (map != null) ? JSON.toJSONString(map) : "";
            HLog.e(TAG + "onTBMediaSDKError", "--map-->" + errorInfo + getContextInfo());
            trackLiveStreamData("StreamerStateError", "error", "10001", errorInfo);
            if (mContext != null && mPushStatusListener != null) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPushStatusListener != null) {
                            mPushStatusListener.onError();
                            if (map != null) {
                                com.alibaba.wireless.core.util.Log.e("Live",
                                        "TBMediaSDKStateError error:" + JSON.toJSONString(map));
                            }
                        }
                    }
                });
            }
        }


        @Override
        public void onBlueToothDeviceConnected() {
            HLog.i(TAG + "onBlueToothDeviceConnected", getContextInfo());
            if (mContext != null && mPushStatusListener != null) {
                mContext.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mPushStatusListener != null) {
                            mPushStatusListener.onBlueToothDeviceConnected();
                        }
                    }
                });
            }
        }

        @Override
        public void onBlueToothDeviceDisconnected() {
            HLog.i(TAG + "onBlueToothDeviceDisconnected", getContextInfo());
            if (mContext != null && mPushStatusListener != null) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPushStatusListener != null) {
                            mPushStatusListener.onBlueToothDeviceDisconnected();
                        }
                    }
                });
            }
        }

        @Override
        public void onVideoFrame(ArtcExternalVideoProcess.VideoFrame videoFrame) {
            // Frames reach the recognition engine only after a successful `startLive`. Each one is
            // wrapped in a new `VideoData` carrying the NV21 buffer, size, rotation and texture
            // id.
            mVideoFrame = videoFrame;
            if (mHasStarted) {
                VideoData mVideoData = new VideoData();
                mVideoData.cameraOrientation = videoFrame.rotationDegree;
                mVideoData.nv21ImageBuffer = videoFrame.buffer;
                mVideoData.previewImgH = videoFrame.height;
                mVideoData.previewImgW = videoFrame.width;
                mVideoData.textureId = videoFrame.textureId;
                mMiraEngine.onFrameAvailable(mVideoData);
            }
        }

        /**
         * Appends each info map as JSON only when it is set; returns an empty string if both are
         * null.
         */
        public String getContextInfo() {
            StringBuilder builder = new StringBuilder();
            if (networkInfo != null) {
                builder.append("---networkInfo-->");
                builder.append(JSON.toJSON(networkInfo));
            }

            if (mediaInfo != null) {
                builder.append("---mediaInfo-->");
                builder.append(JSON.toJSON(mediaInfo));
            }

            return builder.toString();
        }
    }

    /**
     * Reports true when no engine exists, so callers may show beauty controls before init has
     * succeeded.
     */
    public boolean isBeautyAvailable() {
        if (mArtcEngine != null) {
            return mArtcEngine.isFaceBeautyAvaliable();
        }

        return true;
    }

    public void enableBeauty(boolean enable) {
        HLog.i(TAG, "enableBeauty:" + enable);
        if (mArtcEngine != null) {
            mArtcEngine.setFaceBeautyEnable(enable);
        }
    }

    public void setFaceBeautyParams(TBConstants.BeautyType beautyType, boolean set, float value) {
        if (mArtcEngine != null) {
            mArtcEngine.setFaceBeautyParams(beautyType, set, value);
        }
    }

    public void enableCameraMirror(boolean enable, boolean isPublish) {
        HLog.i(TAG, "enableCameraMirror:" + enable);
        if (mArtcEngine != null) {
            mArtcEngine.setFrontCameraMirrored(enable, isPublish);
        }
    }

    public void switchCamera() {
        HLog.i(TAG, "switchCamera");
        if (mArtcEngine != null) {
            mArtcEngine.switchCamera();
        }
    }

    public void enableCameraLight(boolean enable) {
        // The light is switched only when the engine reports that the current camera supports it.
        if (mArtcEngine != null && mArtcEngine.checkCameraLight()) {
            mArtcEngine.enableCameraLight(enable);
        }
    }

    public boolean isFrontFacingCamera() {
        if (mArtcEngine != null) {
            return mArtcEngine.isFrontFacingCamera();
        }

        return false;
    }


    /**
     * Room id and URL are stored first so `onStart` can resume with them. A "startLive" analytics
     * event is always sent, with `errormsg` added when the engine throws, and `mHasStarted` is set
     * only on success.
     */
    public void startLive(String roomId, String roomUrl) {
        mRoomId = roomId;
        mRoomUrl = roomUrl;

        HashMap<String, String> buttonProperties = AnchorAnalytics.getCommonArgs();
        StringBuilder sb = new StringBuilder();
        sb.append("startLive");
        sb.append("roomId:");
        sb.append(roomId);
        sb.append("roomUrl:");
        sb.append(roomUrl);
        buttonProperties.put("info", sb.toString());

        if (mArtcEngine != null) {
            try {
                com.alibaba.wireless.core.util.Log.i(TAG, "startLive");
                HLog.i(TAG, sb.toString());
                mArtcEngine.startLive(mRoomId, mRoomUrl);
                mHasStarted = true;
            } catch (TBMediaSDKException e) {
                TBLSLog.e(TAG, "error", e);
                HLog.e(TAG, sb.toString(), e);
                buttonProperties.put("errormsg", e.getMessage());
            }
        }

        AnchorAnalytics.pageButtonClick("startLive", buttonProperties);
    }

    /**
     * Does nothing to the engine unless the push has started. `mHasStop` is set only if the engine
     * call does not throw, and the analytics event is sent either way.
     */
    public void stopLive() {
        HashMap<String, String> buttonProperties = AnchorAnalytics.getCommonArgs();

        if (mArtcEngine != null && mHasStarted) {
            try {
                com.alibaba.wireless.core.util.Log.i(TAG, "stopLive");
                HLog.i(TAG, "stopLive");
                mArtcEngine.stopLive();
                mHasStop = true;
            } catch (TBMediaSDKException e) {
                e.printStackTrace();
                HLog.e(TAG, e.toString());
                buttonProperties.put("errormsg", e.getMessage());
            }
        }

        AnchorAnalytics.pageButtonClick("stopLive", buttonProperties);
    }

    public void onResume() {

    }

    public void onStart() {
        HLog.i(TAG, "onStart");
        HLog.i(TAG, String.format("onStart mArtcEngine != null is %b,mHasPreview = %b,mHasStop = %b, mHasStarted = %b", mArtcEngine != null, mHasPreview, mHasStop, mHasStarted));
        // Preview starts once per foreground period, attaches to `mParent`, and turns beauty on.
        // If it throws, the error is logged and `mHasPreview` stays false so the next `onStart`
        // retries.
        if (mArtcEngine != null && !mHasPreview) {
            try {
                com.alibaba.wireless.core.util.Log.i(TAG, "startPreview");
                HLog.i(TAG, "startPreview");
                mArtcEngine.startPreview(mParent);
                enableBeauty(true);

                mHasPreview = true;
            } catch (Exception e) {
                HLog.e(TAG, "error:" + e.toString());
            }
        }

        // A stop left by `onStop` is consumed here. Because `mHasStarted` is never cleared, any
        // earlier successful start makes the push resume.
        if (mHasStop) {
            mHasStop = false;
            if (mArtcEngine != null && mHasStarted) {
                // 推流曾被停止，回到前台时重新开始推流
                startLive(mRoomId, mRoomUrl);
            }
        }
    }

    public void onPause() {

    }

    public void onStop() {
        HLog.i(TAG, "onStop");
        HLog.i(TAG, String.format("onStop mArtcEngine != null is %b,mHasPreview = %b", mArtcEngine != null, mHasPreview));
        // Guarded by `mHasPreview`, so a second `onStop` without a new preview does not stop the
        // push again.
        if (mArtcEngine != null && mHasPreview) {
            mHasPreview = false;
            com.alibaba.wireless.core.util.Log.i(TAG, "stopPreview");
            HLog.i(TAG, "stopPreview");
            mArtcEngine.stopPreview();
            stopLive();
        }
    }

    /**
     * Releases both engines, then the listeners. The shared finish callback is called last.
     * `setPushStatusListener` and `setLinkMicStatusListeners` need the nulled listeners, so they
     * are not usable after this.
     */
    public void destroy() {
        HLog.i(TAG, "destroy");
        if (mArtcEngine != null) {
            mArtcEngine.deInit();
        }
        if (mMiraEngine != null) {
            mMiraEngine.destroy();
        }
        mPushStatusListener = null;
        mLinkMicStatusListeners = null;
        if (pushFinishCallback != null) {
            pushFinishCallback.onArtcPushFinish();
        }

        mLrcAntiPiracyInit = false;
    }

    public static void setPushFinishCallback(IPushFinish callback) {
        PushInstance.pushFinishCallback = callback;
    }

    public boolean isHasStop() {
        return mHasStop;
    }


    /**
     * Sends one stream-quality event. House number is included only when live data and its video
     * object exist. The "context" key is always null, and `spm` is sent as "status".
     */
    public void trackLiveStreamData(String spm, String level, String errorCode, String errorMsg) {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("level", level);
        if (LiveDataManager.getInstance().getLiveData() != null && LiveDataManager.getInstance().getLiveData()
                .liveVideoDO != null) {
            args.put("houseId", LiveDataManager.getInstance().getLiveData().liveVideoDO.houseNo);
        }
        args.put("liveId", LiveDataManager.getInstance().getId());
        args.put("userId", LoginStorage.getInstance().getUserId());
        args.put("feedId", LiveDataManager.getInstance().getLiveId());
        args.put("context", null);
        args.put("errorCode", errorCode);
        args.put("errorMsg", errorMsg);
        args.put("status", spm);
        DataTrack.getInstance().viewClick("CBULiveStreamer", "streamerQualityEvent", args);
    }

    /**
     * Same identifying fields as `trackLiveStreamData`, sent as a smart-point event. `onResult`
     * calls it with the recognized item id.
     */
    public void trackSmartPointData(String spm, String itemId) {
        HashMap<String, String> args = new HashMap<String, String>();
        if (LiveDataManager.getInstance().getLiveData() != null && LiveDataManager.getInstance().getLiveData()
                .liveVideoDO != null) {
            args.put("houseId", LiveDataManager.getInstance().getLiveData().liveVideoDO.houseNo);
        }
        args.put("liveId", LiveDataManager.getInstance().getId());
        args.put("userId", LoginStorage.getInstance().getUserId());
        args.put("feedId", LiveDataManager.getInstance().getLiveId());

        args.put("status", spm);
        args.put("itemId", itemId);//商品id
        DataTrack.getInstance().customEvent("LiveSmartPoint", "LiveSmartPointEvent", "", "", args);
    }

    /**
     * Only reset in `destroy`; nothing shown sets it to true.
     */
    private boolean mLrcAntiPiracyInit = false;
    //算法防盗链功能开关(默认开启)
    private boolean mLrcAntiPiracyEnable = true;

    private void initLrcAntiPiracy() {
    }
}
