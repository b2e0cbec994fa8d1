/*
 * Adapts a VideoBaseView to the embed-view lifecycle. getView builds the player lazily through the
 * subclass's createView and keeps it in baseView, which the other handlers read. onReceivedMessage
 * maps each known action string to one player method and forwards any other action to sendMessage,
 * while onReceivedRender forwards render data. While baseView is null, these handlers log an
 * error, and the message and render handlers also send error code -1 to a non-null callback.
 * onDestroy hands the player to destroyView, and the other lifecycle hooks only log.
 */
package com.alibaba.ariver.jsapi.multimedia.video;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.embedview.IEmbedCallback;
import com.alibaba.ariver.engine.api.embedview.IEmbedView;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

public abstract class VideoBaseEmbedView implements IEmbedView {

    static {
        Dog.watch(238, "com.alibaba.ariver:ariver-jsapi");
        Dog.watch(84, "com.alibaba.ariver:ariver-engine-api");
    }

    private static final String TAG = "VideoBaseEmbedView";

    /**
     * Action names matched by the switch in onReceivedMessage; each maps to exactly one
     * VideoBaseView method.
     */
    public static final String ACTION_PLAY = "play";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_MUTE = "mute";
    public static final String ACTION_SEEK = "seek";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_SEND_DANMU = "sendDanmu";

    public static final String ACTION_PLAY_RATE = "playbackRate";
    public static final String ACTION_REQ_FULLSCREEN = "requestFullScreen";
    public static final String ACTION_EXIT_FULLSCREEN = "exitFullScreen";
    /**
     * No case in onReceivedMessage matches this name, so a resume action reaches sendMessage
     * through the default branch.
     */
    public static final String ACTION_RESUME = "resume";//继续,非播放

    /**
     * Created on the first getView and reused afterwards; it stays null until then, and the
     * handlers below check it before use.
     */
    protected VideoBaseView baseView;

    /**
     * May return null, in which case getView logs an error and returns null instead of a view.
     */
    public abstract VideoBaseView createView(Map<String, String> params);

    /**
     * Called only from onDestroy, with the current baseView.
     */
    public abstract void destroyView(VideoBaseView view);

    @Override
    public void onCreate(Map<String, String> params) {
        RVLogger.d(TAG, "onCreate, params=" + params);
    }


    @Nullable
    @Override
    public View getView(int width, int height, String viewId, String type, Map<String, String> params) {
        RVLogger.d(TAG, "getView, width=" + width + ", height=" + height + ", viewId=" + viewId + ", type=" + type + ", params=" + params);
        // Creates the player only once; later getView calls reuse it even if width, height or
        // params differ.
        if (this.baseView == null) {
            this.baseView = createView(params);
        }
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return null;
        }
        // Applied on every call, so the latest params reach the player even when it already
        // existed.
        this.baseView.setConfig(params);
        return this.baseView;
    }

    @Nullable
    @Override
    public String getType() {
        return "video";
    }

    @Nullable
    @Override
    public Bitmap getSnapshot() {
        return null;
    }

    @Override
    public void sendEvent(String eventName, JSONObject msgData, @Nullable IEmbedCallback callback) {
        // Only logs; no event is forwarded to the player.
        RVLogger.d(TAG, "sendEvent, eventName=" + eventName + ", data=" + msgData);

    }

    @Override
    public void onReceivedMessage(String actionType, JSONObject data, BridgeCallback callback) {
        RVLogger.d(TAG, "onReceivedMessage, actionType=" + actionType + ", data=" + data);
        // Without a player, answers with error -1 so the caller still gets a response.
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            if (callback != null) {
                callback.sendBridgeResponse(new BridgeResponse.Error(-1, "baseview not initialized"));
            }
            return;
        }

        // TextUtils.isEmpty treats null as empty, so a null action is rejected here before the
        // String switch, which would throw NullPointerException on null.
        if (TextUtils.isEmpty(actionType)) {
            RVLogger.e(TAG, "Error: actionType invalid");
            if (callback != null) {
                callback.sendBridgeResponse(new BridgeResponse.Error(-1, "action invalid"));
            }
            return;
        }

        // For example, actionType "seek" calls seekTo(data, callback), while any unlisted name
        // such as "resume" goes to sendMessage with its name and data intact; pause, stop and
        // exitFullScreen pass only the callback.
        switch (actionType) {
            case ACTION_PLAY:
                this.baseView.startPlay(data, callback);
                break;
            case ACTION_PAUSE:
                this.baseView.pausePlay(callback);
                break;
            case ACTION_MUTE:
                this.baseView.setMute(data, callback);
                break;
            case ACTION_SEEK:
                this.baseView.seekTo(data, callback);
                break;
            case ACTION_STOP:
                this.baseView.stopPlay(callback);
                break;
            case ACTION_SEND_DANMU:
                this.baseView.sendDanmu(data, callback);
                break;
            case ACTION_PLAY_RATE:
                this.baseView.setPlayRate(data, callback);
                break;
            case ACTION_REQ_FULLSCREEN:
                this.baseView.enterFullScreen(data, callback);
                break;
            case ACTION_EXIT_FULLSCREEN:
                this.baseView.exitFullScreen(callback);
                break;
            default:
                this.baseView.sendMessage(actionType, data, callback);
        }
    }

    /**
     * @desc 渲染播放器
     * @params data-渲染参数
     * @params callback-回调结果/错误
     */
    @Override
    public void onReceivedRender(JSONObject data, BridgeCallback callback) {
        RVLogger.d(TAG, "onReceivedRender, data=" + data);
        // Same guard as onReceivedMessage: error -1 if no player has been created.
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            if (callback != null) {
                callback.sendBridgeResponse(new BridgeResponse.Error(-1, "baseview not initialized"));
            }
            return;
        }
        this.baseView.renderView(data, callback);
    }


    @Override
    public void onWebViewResume() {
        // These webview lifecycle hooks log the event and report a missing player, without calling
        // into baseView.
        RVLogger.d(TAG, "onWebViewResume");
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }
    }

    @Override
    public void onWebViewPause() {
        RVLogger.d(TAG, "onWebViewPause");
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }
    }

    @Override
    public void onAttachedToWebView() {
        RVLogger.d(TAG, "onAttachedToWebView");
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }
    }

    @Override
    public void onDetachedToWebView() {
        RVLogger.d(TAG, "onDetachedToWebView");
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }
    }

    @Override
    public void onDestroy() {
        RVLogger.d(TAG, "onDestroy");
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }

        // Hands the player to the subclass for teardown; baseView still references it afterwards.
        destroyView(this.baseView);
    }

    @Override
    public void onParamChanged(String[] names, String[] values) {
        RVLogger.d(TAG, "onParamChanged, names=" + names + ", values=" + values);
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }

    }

    @Override
    public void onEmbedViewVisibilityChanged(int visibility) {
        RVLogger.d(TAG, "onEmbedViewVisibilityChanged, reason=" + visibility);
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }

    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permission, int[] grantResult) {
        RVLogger.d(TAG, "onRequestPermissionResult, resultCode=" + requestCode + ", permissions=" + permission + ", grantResult=" + grantResult);
        if (this.baseView == null) {
            RVLogger.e(TAG, "Error: BaseView not initialized");
            return;
        }

    }


}
