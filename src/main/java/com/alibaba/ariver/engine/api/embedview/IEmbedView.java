package com.alibaba.ariver.engine.api.embedview;

import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * A native view embedded in a mini-app page: created with the page's parameters, fed the page's
 * messages and render data, and told of the web view's life cycle.
 */
public interface IEmbedView {

    void onCreate(Map<String, String> params);

    View getView(int width, int height, String viewId, String type, Map<String, String> params);

    String getType();

    Bitmap getSnapshot();

    void sendEvent(String eventName, JSONObject msgData, IEmbedCallback callback);

    void onReceivedMessage(String actionType, JSONObject data, BridgeCallback callback);

    void onReceivedRender(JSONObject data, BridgeCallback callback);

    void onWebViewResume();

    void onWebViewPause();

    void onAttachedToWebView();

    void onDetachedToWebView();

    void onDestroy();

    void onParamChanged(String[] names, String[] values);

    void onEmbedViewVisibilityChanged(int visibility);

    void onRequestPermissionResult(int requestCode, String[] permission, int[] grantResult);
}
