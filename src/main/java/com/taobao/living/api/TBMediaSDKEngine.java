package com.taobao.living.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.artc.api.ArtcCustomSei;
import com.taobao.artc.api.ArtcException;
import com.taobao.artc.api.ArtcExternalAudioProcess;
import com.taobao.artc.api.ArtcVideoLayout;
import com.taobao.artc.api.IArtcCameraHandle;
import com.taobao.living.internal.TBMediaSDKEngineImpl;

/**
 * ClassName: TBMediaSDKEngine
 * <p>
 * Function: 视频直播 媒体SDK 抽象类
 * </p>
 *
 */

public abstract class TBMediaSDKEngine {

    /**
     * Single engine shared by every create overload. It is independent of TBLiveMediaSDKEngine's
     * slots, and the deInit of either class leaves the other's engine alone.
     */
    private static TBMediaSDKEngineImpl mInstance = null;

    static {
        // Runs once when this class is first initialized.
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }

    /**
     * 初始化SDK
     *
     * @param context           系统上下文
     * @param config            TBLS配置
     * @return 返回TBMediaSDKEngine实例
     */
    public synchronized static TBMediaSDKEngine create(Context context,
                                                       TBLSConfig config) throws TBMediaSDKException {
        // Once an engine exists, later calls ignore context and config and return that engine
        // unchanged.
        if (mInstance == null) {
            mInstance = new TBMediaSDKEngineImpl(context, config, null,
                    null,null);
        }
        return mInstance;
    }

    /**
     * 初始化SDK
     *
     * @param context           系统上下文
     * @param config            TBLS配置
     * @param l                 网络状态监听器
     * @return 返回TBMediaSDKEngine实例
     */
    public synchronized static TBMediaSDKEngine create(Context context,
                                                       TBLSConfig config,
                                                       TBMediaSDKEngineImpl.OnNetworkStatusListener l) throws TBMediaSDKException {
        // l is used only if this call builds the engine. If one already exists, it keeps its
        // earlier listeners and l is dropped.
        if (mInstance == null) {
            mInstance = new TBMediaSDKEngineImpl(context, config, l,
                    null,null);
        }
        return mInstance;
    }

    /**
     * 初始化SDK
     *
     * @param context          系统上下文
     * @param config           TBLS配置
     * @param stateListener    SDK状态监听器
     * @return 返回TBMediaSDKEngine实例
     */
    public synchronized static TBMediaSDKEngine create(Context context,
                                                       TBLSConfig config,
                                                       TBMediaSDKEngineImpl.OnTBMediaSDKStateListener stateListener) throws TBMediaSDKException {
        // stateListener takes effect only on the call that creates the engine. It is never applied
        // to an existing one.
        if (mInstance == null) {
            mInstance = new TBMediaSDKEngineImpl(context, config, null,
                    stateListener,null);
        }
        return mInstance;
    }

    /**
     * 初始化SDK
     *
     * @param context          系统上下文
     * @param config           TBLS配置
     * @param listener 连麦事件监听器
     * @return 返回TBMediaSDKEngine实例
     */
    public synchronized static TBMediaSDKEngine create(Context context,
                                                       TBLSConfig config,
                                                       TBMediaSDKEngineImpl.OnLinkMicEventListener listener) throws TBMediaSDKException {
        // listener is attached only when the engine is first built here. It is not set on an
        // engine that already exists.
        if (mInstance == null) {
            mInstance = new TBMediaSDKEngineImpl(context, config, null,
                    null,listener);
        }
        return mInstance;
    }

    /**
     * 初始化SDK
     *
     * @param context          系统上下文
     * @param config           TBLS配置
     * @param l                网络状态监听器
     * @param stateListener    SDK状态监听器
     * @param listener 连麦事件监听器
     * @return 返回TBMediaSDKEngine实例
     */
    public synchronized static TBMediaSDKEngine create(Context context,
                                                       TBLSConfig config,
                                                       TBMediaSDKEngineImpl.OnNetworkStatusListener l,
                                                       TBMediaSDKEngineImpl.OnTBMediaSDKStateListener stateListener,
                                                       TBMediaSDKEngineImpl.OnLinkMicEventListener listener) throws TBMediaSDKException {
        // The only overload that updates an existing engine: all three listeners are reapplied
        // below.
        if (mInstance == null) {
            mInstance = new TBMediaSDKEngineImpl(context, config, l,
                    stateListener,listener);
        }
        // Runs on every call, so null arguments clear listeners set before. On a fresh engine this
        // repeats what the constructor already received.
        mInstance.setmOnNetworkStatusListener(l);
        mInstance.setmOnTBMediaSDKStateListener(stateListener);
        mInstance.setmOnLinkMicEventListener(listener);
        return mInstance;
    }

    /**
     * 初始化SDK
     */
    public abstract void init();


    /**
     * 销毁SDK
     */
    public void deInit() {
        // Clears the shared reference so the next create builds a new engine. This base version
        // releases nothing else.
        mInstance = null;
    }

    /**
     * 设置视频布局
     *
     * @param new_layout 视频布局
     */
    public abstract void setVideoLayout(ArtcVideoLayout new_layout);

    /**
     * 设置视频传输码率
     * @param maxBitrate 最大码率 kbps
     * @param minBitrate 最小码率 kbps
     */
    public abstract void setVideoMinMaxBitrate(int maxBitrate, int minBitrate);

    /**
     * 设置本地渲染视图
     *
     * @param view 本地渲染视图
     */
    public abstract void startPreview(RelativeLayout view) throws TBMediaSDKException;

    /**
     * 设置本地渲染视图
     *
     * @param view 本地渲染视图
     */
    public abstract void changeLocalVideoPreview(RelativeLayout view) throws TBMediaSDKException;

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
     * 重连服务器
     */
    public abstract int reconnectServerAsync();

    /**
     * 切换摄像头
     */
    public abstract void switchCamera();

    /**
     * SDK内部Beauty风格
     */
    public abstract void setFaceBeautyParams(TBConstants.BeautyType beautyType, boolean enable, float value);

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
     * 判断当前摄像头是否支持开启闪光灯
     */
    public abstract boolean checkCameraLight();

    /**
     * 是否开启闪光灯
     */
    public abstract void enableCameraLight(boolean enable);

    /**
     * 当前使用的是相机是否为前置摄像头
     */
    public abstract boolean isFrontFacingCamera();

    /**
     * 前置摄像头是否可用
     */
    public abstract boolean isFrontCameraAvaliable();

    /**
     * 后置摄像头是否可用
     */
    public abstract boolean isBackCameraAvaliable();


    /**
     * 设置前置摄像头是否镜像
     */
    public abstract void setFrontCameraMirrored(boolean enabled);

    /**
     * 设置前后摄像头是否镜像
     *
     * @param enable         是否生效
     * @param isfrontCamera  true:前置
     */
    public abstract void setFrontCameraMirrored(boolean enable, boolean isfrontCamera);

    /**
     * 注册摄像头回调
     */
    public abstract void registCameraCallback(IArtcCameraHandle cameraHandle) throws ArtcException;

    /**
     * 该函数已经废弃
     * 获得视频合成器，若要对视频流进行后处理，可以先获得合成器 再在合成器上添加各种回调
     */
    @Deprecated
    public abstract Object getCompositor();

    /**
     * 该函数已经废弃
     * 媒体引擎状态改变回调
     */
    @Deprecated
    public abstract void setCompositorChangedCallback(Runnable callback);

    /**
     * 获取当前摄像头的亮度
     */
    public abstract int getCameraBrightness() throws ArtcException;

    /**
     * 设置当前摄像头的亮度
     */
    public abstract void setCameraBrightness(int brightness) throws ArtcException;

    /**
     * 获取最后一帧预览画面
     */
    public abstract Bitmap getLastPreviewFrame();

    /**
     * 编码自定义视频帧
     */
    public abstract void encodeVideoCustomFrame(String externalSourceType);

    /**
     * 设置自定义SEI
     */
    public abstract void setCustomSei(ArtcCustomSei customSei);

    /**
     * 发送自定义sei
     * @param payload 需要发送的数据
     * @param key 数据标识
     * @param priority 优先级
     */
    public abstract void sendCustomSei(String payload, String key, boolean priority) throws ArtcException;

    public abstract void setLocalAEDEnable(boolean enable);

    //////
    /**
     * 连麦相关 begin
     */

    /**
     * 发起连麦请求
     *
     * @param targerUserId 目标用户
     * @param timeoutSec   超时时间
     * @param extra        备注
     */
    public abstract void  startLinkLiveWithPeer(final String targerUserId, int timeoutSec, final String extra,
                                               final String channelId);


    /**
     * 取消连麦呼叫
     *
     * @param targerUserId 目标用户
     * @param extra    备注
     */
    public abstract void cancelLinkLiveWithPeer(String targerUserId, String extra,final String channelId);

    /**
     * 结束连麦请求
     *
     * @param targerUserId 目标用户
     * @param extra    备注
     */
    public abstract void endLinkLiveWithPeer(String targerUserId, String extra,final String channelId);

    /**
     * 用户回应被连麦请求
     *
     * @param callId 当前回话id
     * @param res true 同意链接， false 拒绝连接
     * @param extra 备注
     * @param targerUserId 目标用户id
     */
    public abstract void respondToLinkLiveCall(final String callId, final boolean res, final String extra, final String targerUserId);

    /**
     * 连麦相关 end
     */

    public abstract void setOnAudioSamplesReady(IAudioRecordSamplesCallback callback);


    /**
     * 音频处理回调
     *
     * @param callback audioFrame为原始值
     */
    public abstract void setOnAudioProcessReady(IAudioRecordSamplesCallback callback);

    /**
     * Shared by setOnAudioSamplesReady and setOnAudioProcessReady, so one implementation can serve
     * either hook.
     */
    public interface IAudioRecordSamplesCallback{
        void audioRecordSamplesCallback(ArtcExternalAudioProcess.AudioFrame audioFrame);
    }

    /**
     * 设置叠加的bitmap
     *
     * @param bitmap 传入推流帧范围内的bitmap
     */
    public abstract void setBitmap(Bitmap bitmap, String key, float x, float y, float scaleX, float scaleY);

    public abstract void removeBitmap(String key);

    public abstract boolean isHardwareVideoSupported();

    /**
     * 远端渲染视图
     *
     * @param view 远端渲染视图
     */
    public abstract void setRemoteRenderView(RelativeLayout view, String userId);


    /**
     * 远端渲染视图
     *
     * @param view 远端渲染视图
     */
    @Deprecated
    public abstract void setRemoteRenderView(RelativeLayout view);

}
