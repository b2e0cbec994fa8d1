package com.alibaba.ariver.jsapi.multimedia.video;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

/**
 * Player view contract used by VideoBaseEmbedView. setConfig runs on each getView, renderView runs
 * on each render message, and the control methods map to action names in onReceivedMessage.
 * sendMessage receives every other action, including resume.
 */
public abstract class VideoBaseView extends View {

    static {
        // Runs once, when the class is first loaded.
        Dog.watch(238, "com.alibaba.ariver:ariver-jsapi");
    }

    /**
     * These constructors mirror those of View, so a subclass can be created from code or from
     * layout attributes.
     */
    public VideoBaseView(Context context) {
        super(context);
    }

    public VideoBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs API 21 or later, because View's four-argument constructor exists only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置播放器属性
     *
     * @param params 播放器参数
     */
    public abstract void setConfig(Map<String, String> params);

    /**
     * @desc 渲染播放器
     * @params data-渲染参数
     * @params callback-回调结果/错误
     */
    public abstract void renderView(JSONObject data, BridgeCallback callback);

    /**
     * 播放视频
     *
     * @param data 播放参数
     * @params callback-回调结果/错误
     */
    public abstract void startPlay(JSONObject data, BridgeCallback callback);

    /**
     * 视频继续播放
     *
     * @params callback-回调结果/错误
     */
    public abstract void resumePlay(BridgeCallback callback);

    /**
     * 暂停视频播放
     *
     * @params callback-回调结果/错误
     */

    public abstract void pausePlay(BridgeCallback callback);

    /**
     * 停止视频播放
     *
     * @params callback-回调结果/错误
     */

    public abstract void stopPlay(BridgeCallback callback);

    /**
     * 销毁播放器
     *
     * @params callback-回调结果/错误
     */
    public abstract void destroyPlay(BridgeCallback callback);

    /**
     * 视频是否正在播放
     *
     * @params callback-回调结果/错误
     */
    public abstract void isPlaying(BridgeCallback callback);

    /**
     * @desc 控制静音
     * @params data-静音参数
     * @params callback-回调结果/错误
     */
    public abstract void setMute(JSONObject data, BridgeCallback callback);

    /**
     * @desc 视频跳转
     * @params data-跳转参数
     * @params callback-回调结果/错误
     */
    public abstract void seekTo(JSONObject data, BridgeCallback callback);

    /**
     * @desc 弹幕
     * @params data-弹幕数据
     * @params callback-回调结果/错误
     */
    public abstract void sendDanmu(JSONObject data, BridgeCallback callback);

    /**
     * 设置倍数播放
     * @params data-倍速参数
     * @params callback-回调结果/错误
     */
    public abstract void setPlayRate(JSONObject data, BridgeCallback callback);

    /**
     * 请求全屏
     * @params data-全屏参数
     * @params callback-回调结果/错误
     */
    public abstract void enterFullScreen(JSONObject data, BridgeCallback callback);

    /**
     * 退出全屏
     *
     * @params callback-回调结果/错误
     */
    public abstract void exitFullScreen(BridgeCallback callback);

    /**
     * 是否为全屏
     *
     * @params callback-调用结果/错误
     */
    public abstract void isFullScreen(BridgeCallback callback);

    /**
     * 处理其他消息
     * @params actionType-消息类型
     * @params data-消息的数据
     * @params callback-调用结果/错误
     */
    public abstract void sendMessage(String actionType, JSONObject data, BridgeCallback callback);
}
