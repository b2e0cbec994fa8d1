/*
 * Defines the public live-streaming media engine API: an abstract class whose three synchronized
 * static factories each lazily build and cache one engine variant (standard, Lego, Mix) and return
 * it as this type. Each factory call re-binds the five listener interfaces declared here onto the
 * cached instance, so callbacks go to whichever caller created or fetched it most recently. Core
 * capture, preview, push, link-mic, overlay and plugin operations are abstract, while a group of
 * optional audio and local-video operations default to no-ops or false. deInit clears every cached
 * variant so the next factory call builds a fresh one.
 */
package com.taobao.living.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.artc.api.ArtcException;
import com.taobao.artc.api.ArtcExternalAudioProcess;
import com.taobao.artc.api.ArtcStats;
import com.taobao.artc.api.ArtcVideoLayout;
import com.taobao.living.internal.Lego.TBLiveMediaSDKEngineLego;
import com.taobao.living.internal.TBLiveMediaSDKEngineImpl;
import com.taobao.living.internal.TBLiveMediaSDKMixEngineImpl;
import com.taobao.tixel.api.android.camera.CameraClient;

import java.util.Map;

/**
 * ClassName: TBLiveMediaSDKEngine
 * <p>
 * Function: 淘宝直播 媒体SDK 抽象类
 * </p>
 */
public abstract class TBLiveMediaSDKEngine {

    /**
     * One cache per variant, each independent of the others, so create and createMix can both hold
     * live engines at the same time; the factories read and write them under the class lock that
     * static synchronized methods take.
     */
    private static TBLiveMediaSDKEngineImpl mInstanceImpl = null;
    private static TBLiveMediaSDKMixEngineImpl mInstanceMix = null;
    private static TBLiveMediaSDKEngineLego mInstanceLego = null;

    static {
        // Runs once when the class is first initialized, before any factory method can run.
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    /**
     * 初始化SDK
     *
     * @param context        系统上下文
     * @param config         TBLS配置
     * @param l              网络状态监听器
     * @param stateListener  SDK状态监听器
     * @param linkMicListener 连麦事件监听器
     * @return 返回TBLiveMediaSDKEngine实例
     */
    public static synchronized TBLiveMediaSDKEngine create(Context context, TBLSConfig config,
                                                           OnNetworkStatusListener l,
                                                           OnTBMediaSDKStateListener stateListener,
                                                           OnLinkMicEventListener linkMicListener,
                                                           OnCameraEventListener cameraEventListener, OnEglSurfaceEventListener eglSurfaceEventListener)
            throws TBMediaSDKException {
        // Only the first call constructs the engine; on later calls the context and config
        // arguments are ignored, so an engine built with one TBLSConfig keeps it until deInit
        // clears this field.
        if (mInstanceImpl == null) {
            mInstanceImpl = new TBLiveMediaSDKEngineImpl(context, config);
        }
        // Listeners are rebound on every call, including when the engine already existed, and are
        // passed as given, so a second caller that passes null for a listener hands null to the
        // setter in place of the first caller's listener.
        mInstanceImpl.setOnNetworkStatusListener(l);
        mInstanceImpl.setOnTBMediaSDKStateListener(stateListener);
        mInstanceImpl.setOnLinkMicEventListener(linkMicListener);
        mInstanceImpl.setOnCameraEventListener(cameraEventListener);
        mInstanceImpl.setOnEglSurfaceEventListener(eglSurfaceEventListener);
        return mInstanceImpl;
    }

    /**
     * 初始化SDK Lego引擎版本
     *
     * @param context        系统上下文
     * @param config         TBLS配置
     * @param l              网络状态监听器
     * @param stateListener  SDK状态监听器
     * @param linkMicListener 连麦事件监听器
     * @return 返回TBLiveMediaSDKEngine实例
     */
    public static synchronized TBLiveMediaSDKEngine createLego(Context context, TBLSConfig config,
                                                               OnNetworkStatusListener l,
                                                               OnTBMediaSDKStateListener stateListener,
                                                               OnLinkMicEventListener linkMicListener,
                                                               OnCameraEventListener cameraEventListener, OnEglSurfaceEventListener eglSurfaceEventListener)
            throws TBMediaSDKException {
        // Same lazy-construct-then-rebind pattern as create, but against the Lego cache, so an
        // existing standard engine is neither reused nor affected.
        if (mInstanceLego == null) {
            mInstanceLego = new TBLiveMediaSDKEngineLego(context, config);
        }
        mInstanceLego.setOnNetworkStatusListener(l);
        mInstanceLego.setOnTBMediaSDKStateListener(stateListener);
        mInstanceLego.setOnLinkMicEventListener(linkMicListener);
        mInstanceLego.setOnCameraEventListener(cameraEventListener);
        mInstanceLego.setOnEglSurfaceEventListener(eglSurfaceEventListener);
        return mInstanceLego;
    }

    /**
     * 初始化SDK Mix引擎版本
     *
     * @param context        系统上下文
     * @param config         TBLS配置
     * @param l              网络状态监听器
     * @param stateListener  SDK状态监听器
     * @param linkMicListener 连麦事件监听器
     * @return 返回TBLiveMediaSDKEngine实例
     */
    public static synchronized TBLiveMediaSDKEngine createMix(Context context, TBLSConfig config,
                                                              OnNetworkStatusListener l,
                                                              OnTBMediaSDKStateListener stateListener,
                                                              OnLinkMicEventListener linkMicListener,
                                                              OnCameraEventListener cameraEventListener, OnEglSurfaceEventListener eglSurfaceEventListener)
            throws TBMediaSDKException {
        // Same pattern for the Mix variant; its cache is separate from the other two, so each
        // variant's construction happens at most once between deInit calls.
        if (mInstanceMix == null) {
            mInstanceMix = new TBLiveMediaSDKMixEngineImpl(context, config);
        }
        mInstanceMix.setOnNetworkStatusListener(l);
        mInstanceMix.setOnTBMediaSDKStateListener(stateListener);
        mInstanceMix.setOnLinkMicEventListener(linkMicListener);
        mInstanceMix.setOnCameraEventListener(cameraEventListener);
        mInstanceMix.setOnEglSurfaceEventListener(eglSurfaceEventListener);
        return mInstanceMix;
    }

    /**
     * Receives network status changes plus periodic network and media statistics; the engine set
     * by the factories holds one instance at a time.
     */
    public interface OnNetworkStatusListener {
        /**
         * 网络状态回调
         *
         * @param networkStauts 网络状态 详见TBConstants.TBMediaSDKNetworkStauts
         */
        void onNetworkStatus(TBConstants.TBMediaSDKNetworkStauts networkStauts);

        /**
         * 网络统计信息回调
         *
         * @param networkInfo 网络统计信息 详见TBConstants.TBMediaSDKNetworkInfo
         */
        void onNetworkStats(TBConstants.TBMediaSDKNetworkInfo networkInfo);

        /**
         * 媒体统计信息
         *
         * @param mediaStats 音视频流统计状态 详见TBConstants.TBMediaSDKMediaStats
         */
        void onMediaStats(TBConstants.TBMediaSDKMediaStats mediaStats);
    }

    /**
     * Receives SDK lifecycle state, error details as an untyped map, RTC stats, incoming custom
     * SEI strings, encoder and bluetooth changes, and the live channel id.
     */
    public interface OnTBMediaSDKStateListener {
        /**
         * 媒体sdk状态
         *
         * @param state TBLS sdk状态
         */
        void onTBMediaSDKState(TBConstants.TBMediaSDKState state);

        /**
         * 媒体sdk错误信息
         *
         * @param errorMap TBMediaSDK错误信息
         */
        void onTBMediaSDKError(Map errorMap);

        /**
         * 媒体数据统计信息
         *
         * @param stats TBLS sdk.ArtcStats类
         */
        void onRtcStats(ArtcStats stats);

        /**
         * 自定义SEI消息
         *
         * @param sei 自定义SEI消息
         */
        void onUserDefinedSei(String sei);

        /**
         * 视频帧率过低
         */
        void onVideoFpsTooSlow();

        /**
         * 编码器是否是软件编码
         */
        void onTBLiveEncoderSoftware(boolean isSoftEnc);

        /**
         * 蓝牙设备插入
         */
        void onBlueToothDeviceConnected();
        /**
         * 蓝牙设备拨出
         */
        void onBlueToothDeviceDisconnected();

        /**
         * 当前的channelId
         */
        void onTBMediaSDKLiveChannelId(String channelId);
    }

    /**
     * 连麦事件回调
     */
    public interface OnLinkMicEventListener {
        /**
         * 连麦事件回调
         * @param event 连麦事件
         * @param msgInfo 连麦信息
         */
        void handleLinkLiveEvent(TBConstants.VCLinkLiveEvent event, Map msgInfo);
    }

    /**
     * Lets the caller track the EGL surface the engine renders into, from creation through size or
     * format changes to destruction.
     */
    public interface OnEglSurfaceEventListener {
        //EGLSurface创建、改变和销毁回调

        void eglSurfaceCreated(EGLSurface surface);

        /**
         * Reports the new pixel format and the width and height in pixels of the changed surface.
         */
        void eglSurfaceChanged(EGLSurface surface, int format, int width, int height);

        void eglSurfaceDestroyed(EGLSurface surface);
    }

    /**
     * Reports the camera client's open, configure, preview-start, stop and error steps, plus
     * front/back switches.
     */
    public interface OnCameraEventListener {
        //Camera Open、Configure、PreviewStart、Stop、Error
        void onOpen(CameraClient camera);
        void onConfigure(CameraClient camera);
        void onPreviewStart(CameraClient camera);
        void onStop(CameraClient camera);
        /**
         * The exception is declared non-null, so implementations may read it without a null check.
         */
        void onError(CameraClient camera, int error, @NonNull Exception e);

        //切换前后摄像头
        void onSwitchCamera();
    }

    /**
     * 销毁SDK
     */
    public void deInit() {
        // Clears all three caches whichever variant this instance is, so a following create,
        // createLego or createMix builds a new engine rather than returning the old one.
        mInstanceImpl = null;
        mInstanceLego = null;
        mInstanceMix = null;
    }

    /**
     * 设置视频布局
     *
     * @param new_layout 视频布局
     */
    public abstract void setVideoLayout(ArtcVideoLayout new_layout);

    /**
     * 设置最小最大码率
     *
     * @param minBitrate 最小码率
     * @param maxBitrate 最大码率
     */
    public abstract void setVideoMinMaxBitrate(int minBitrate, int maxBitrate);

    /**
     * 发送自定义sei
     * @param payload 需要发送的数据
     * @param key 数据标识
     * @param priority 优先级
     * @throws ArtcException
     */
    public abstract void sendCustomSei(String payload, String key, boolean priority) throws ArtcException;

    /**
     * Replaces the single race-event callback; the listener type is declared just below.
     */
    public abstract void setOnRaceEventListener(OnRaceEventListener eventListener);

    public interface OnRaceEventListener {

        /**
         * Delivers a numeric result code together with a string payload.
         */
        void onRaceBizCallback(int code, String data);
    }

    /**
     * Prepares pushing from a TBPushConfig, usually produced by TBPushConfig.Builder.
     */
    public abstract void initPushStreamEngine(TBPushConfig config);

    /**
     * Counterpart to initPushStreamEngine.
     */
    public abstract void deInitPush();
    /**
     * 设置本地渲染视图
     *
     * @param view 本地渲染视图
     */
    public abstract void startPreview(RelativeLayout view) throws TBMediaSDKException;

    /**
     * 开始视频直播
     *
     * @param liveId    直播ID
     * @param serviceGroup 服务调度组
     */
    public abstract void startLive(String liveId, String serviceGroup) throws TBMediaSDKException;

    /**
     * 停止视频直播
     */
    public abstract void stopLive() throws TBMediaSDKException;

    /**
     * 停止视频预览
     */
    public abstract void stopPreview();

    /**
     * 切换镜头
     */
    public abstract void switchCamera();

    /**
     * SDK内部Beauty风格
     */
    public abstract void setFaceBeautyParams(TBConstants.BeautyType beautyType, boolean enable, float value);

    /**
     * Each map entry pairs a shape adjustment type with its float strength; enable applies to the
     * whole map.
     */
    public abstract void setShape(Map<TBConstants.ShapeType, Float> _params, boolean enable);

    public abstract void setFilter(String path, boolean enable, float intensity);

    /**
     * SDK内是否支持美颜
     */
    public abstract boolean isFaceBeautyAvaliable();

    /**
     * 设置动态贴纸路径
     */
    public abstract void setMaterial(String path);

    /**
     * 设置是否使能人脸美颜
     */
    public abstract void setFaceBeautyEnable(boolean enabled);

    /**
     * 获取闪光灯是否能被用户控制，如果闪光灯处于不可控的状态，则调用控制闪光灯的接口是无效的
     */
    public abstract boolean checkCameraLight();

    /**
     * 请使用checkCameraLight来判断闪光灯的可用性。checkCameraLight为false时enableCameraLight调用无效
     */
    public abstract void enableCameraLight(boolean enabled);

    /**
     * 当前使用的是相机是否为前置摄像头
     */
    public abstract boolean isFrontFacingCamera();

    /**
     * 设置前置摄像头是否镜像
     */
    public abstract void setFrontCameraMirrored(boolean enabled);

    /**
     * 是否启用音乐模式
     */
    public abstract void setMusicModeEnable(boolean enable);

    /**
     * 编码自定义视频帧
     *
     * @param externalSourceType 外接视频源类型
     */
    public abstract void encodeVideoCustomFrame(String externalSourceType);

    /**
     * 外接视频帧输入
     */
    public abstract void onExternalVideoCaptureFrame(SurfaceTexture surfaceTexture);

    /**
     * The methods from here through setEnableBackgroundPush have empty or false-returning bodies,
     * so a variant that does not override one silently ignores the call.
     */
    public void changeLocalMediaBase() {
    }

    /**
     * 设置是否启用静音
     */
    public boolean changeLocalMediaMute(){ return false; };

    /**
     * No-op unless overridden.
     */
    public void muteLocalAudio(boolean isMute) {
    }

    public void pauseLocalVideo() {
    }

    public void resumeLocalVideo() {
    }

    /**
     * No-op unless overridden; url may be null.
     */
    public void startLocalVideo(String videoPath, int repeatCount, int fps, @Nullable String url) {
    }

    public void stopLocalVideo() {
    }

    public void setPushMirror(boolean localMirror, boolean remoteMirror) {
    }

    /**
     * Returns false unless a subclass overrides it, so callers cannot tell an unsupported variant
     * from a failed start.
     */
    public boolean startPlayoutAudioFile(String fileUrl) {
        return false;
    };

    public boolean stopPlayoutAudioFile(String fileUrl) {
        return false;
    };

    /**
     * No-op unless overridden, so the callback is never stored or invoked on such variants.
     */
    public void setOnAudioPlayoutReady(IAudioRecordSamplesCallback onAudioPlayoutReady) {

    }

    public void setVideoProfile() {

    }

    public void setFps() {

    }

    /**
     * Delivers one audio frame per invocation.
     */
    public interface IAudioRecordSamplesCallback {

        void audioRecordSamplesCallback(ArtcExternalAudioProcess.AudioFrame audioFrame);

    }

    public void setEnableBackgroundPush(boolean enableBackgroundPush) {

    }

    //////
    /**
     * 连麦相关 begin
     *
     */

    /**
     * 发起连麦请求
     *
     * @param channelId    频道
     * @param timeoutSec   超时时间
     * @param extra        备注
     * @param targerUserId 目标用户
     */
    public abstract void startLinkLiveWithPeer(final String channelId, int timeoutSec, final String extra, final String targerUserId);

    /**
     * 取消连麦呼叫
     *
     * @param targerId 目标用户
     * @param extra    备注
     */
    public abstract void cancelLinkLiveWithPeer(String targerId, String extra, final String channelId);

    /**
     * 结束连麦请求
     *
     * @param targerId 目标用户
     * @param extra    备注
     */
    public abstract void endLinkLiveWithPeer(String targerId, String extra, final String channelId);

    /**
     * 用户回应被连麦请求
     *
     * @param res
     * @param extra 备注
     */
    public abstract void respondToLinkLiveCall(final String targerUserId, final boolean res, final String extra, final String channelId);




    /**
     * 连麦相关 end
     */
    /////

    /**
     * 设置叠加的bitmap
     *
     * @param bitmap 传入推流帧范围内的bitmap
     */
    public abstract void setBitmap(Bitmap bitmap, String key, float x, float y, float scaleX, float scaleY);

    /**
     * The key must match the one given to setBitmap for the same overlay.
     */
    public abstract void removeBitmap(String key);


    /**
     * Exposes the underlying camera client, the same type passed to OnCameraEventListener
     * callbacks.
     */
    public abstract CameraClient getCamera();

    /**
     * Binds a remote user's video to the given view, keyed by that user's id.
     */
    public abstract void setRemoteRenderView(RelativeLayout view, String userId);

    /**
     * Single-argument form without a user id.
     */
    @Deprecated
    public abstract void setRemoteRenderView(RelativeLayout view);

    public abstract void attachSurfaceHolder();

    public abstract void setPreviewReceiver();

    public abstract Bitmap getLastPreviewFrame();

    public abstract int getCameraBrightness() throws ArtcException;

    public abstract void setCameraBrightness(int brightness) throws ArtcException;

    /**
     * Pairs with detachEGLSurface, which takes no argument and so works on the currently attached
     * surface.
     */
    public abstract void attachEGLSurface(EGLSurface eglSurface);

    public abstract void detachEGLSurface();

    /**
     * Returns an int OpenGL texture id.
     */
    public abstract int getOesTextureId();

    public abstract void setLocalAEDEnable(boolean enable);

    /**
     * Returns an int status rather than throwing.
     */
    public abstract int reconnectServerAsync();

    /**
     * Plugins are stored and looked up by name.
     */
    public abstract TBLiveMediaPlugin findPlugin(String pluginName);

    /**
     * Returns an int result for the registration.
     */
    public abstract int registerPlugin(String pluginName, TBLiveMediaPlugin plugin);

    /**
     * Removes the plugin registered under this name.
     */
    public abstract void unregisterPlugin(String pluginName);
}
