package com.alibaba.wireless.windvane.monitor;

import com.alibaba.wireless.core.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * The web log of the KMM common log module: each web event is written as one log line of its name
 * and arguments.
 */
public class KmmWebLog implements IWebLog {
    private static final String TAG = "WebLog";

    private static void log(String event, Object... args) {
        Log.i(TAG, event + " " + Arrays.toString(args));
    }

    @Override
    public void networkChanged(String type) {
        log("networkChanged", type);
    }

    @Override
    public void initWebView(String url, boolean isPreInit, String network) {
        log("initWebView", url, isPreInit, network);
    }

    @Override
    public void beginUrlIntercept(String url, String interceptUrl) {
        log("beginUrlIntercept", url, interceptUrl);
    }

    @Override
    public void urlNativeRedirect(String fromUrl, String toUrl) {
        log("urlNativeRedirect", fromUrl, toUrl);
    }

    @Override
    public void webviewStartLoad(String url, boolean success, String webViewId, boolean isPreInit) {
        log("webviewStartLoad", url, success, webViewId, isPreInit);
    }

    @Override
    public void webviewLoadFailed(String url, String method, String errorCode, boolean network, String detail, boolean isPreInit) {
        log("webviewLoadFailed", url, method, errorCode, network, detail, isPreInit);
    }

    @Override
    public void webviewLeave(String fromUrl, String toUrl, boolean network, boolean isPreInit, String id) {
        log("webviewLeave", fromUrl, toUrl, network, isPreInit, id);
    }

    @Override
    public void webviewEnter(String url, boolean isPreinit, String id) {
        log("webviewEnter", url, isPreinit, id);
    }

    @Override
    public void webviewLoadFinished(String fromURL, String to, boolean wvStartFromInit, String preInit, boolean id) {
        log("webviewLoadFinished", fromURL, to, wvStartFromInit, preInit, id);
    }

    @Override
    public void webviewDestroy(String url, String hashCode, boolean reuse, String ua) {
        log("webviewDestroy", url, hashCode, reuse, ua);
    }

    @Override
    public void callBridge(String port, String url, Map webViewId, String apis, String type) {
        log("callBridge", port, url, webViewId, apis, type);
    }

    @Override
    public void bridgeCallback(String port, String url, boolean webViewId, Map jsParams, Map result, String method, String type) {
        log("bridgeCallback", port, url, webViewId, jsParams, result, method, type);
    }

    @Override
    public void didCompletedSourceRequest(String url, String method, Map contentType, String tag, Map info, boolean config, String id1, String id2, String id3, String id4, String id5, Map premtion, Map compressed, Map extra) {
        log("didCompletedSourceRequest", url, method, contentType, tag, info, config, id1, id2, id3, id4, id5, premtion, compressed, extra);
    }

    @Override
    public void didFetchLocalResource(String method, boolean event, String url, String id) {
        log("didFetchLocalResource", method, event, url, id);
    }

    @Override
    public void resumeRequest(String url, String method, String contentType, Map tag, String info, Map version) {
        log("resumeRequest", url, method, contentType, tag, info, version);
    }
}
