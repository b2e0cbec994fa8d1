package com.alibaba.wireless.windvane.monitor;

import java.util.Map;

/**
 * The web log used when no web log module is in the app: web events are not recorded.
 */
public class EmptyWebLog implements IWebLog {

    @Override
    public void networkChanged(String type) {
    }

    @Override
    public void initWebView(String url, boolean isPreInit, String network) {
    }

    @Override
    public void beginUrlIntercept(String url, String interceptUrl) {
    }

    @Override
    public void urlNativeRedirect(String fromUrl, String toUrl) {
    }

    @Override
    public void webviewStartLoad(String url, boolean success, String webViewId, boolean isPreInit) {
    }

    @Override
    public void webviewLoadFailed(String url, String method, String errorCode, boolean network, String detail, boolean isPreInit) {
    }

    @Override
    public void webviewLeave(String fromUrl, String toUrl, boolean network, boolean isPreInit, String id) {
    }

    @Override
    public void webviewEnter(String url, boolean isPreinit, String id) {
    }

    @Override
    public void webviewLoadFinished(String fromURL, String to, boolean wvStartFromInit, String preInit, boolean id) {
    }

    @Override
    public void webviewDestroy(String url, String hashCode, boolean reuse, String ua) {
    }

    @Override
    public void callBridge(String port, String url, Map webViewId, String apis, String type) {
    }

    @Override
    public void bridgeCallback(String port, String url, boolean webViewId, Map jsParams, Map result, String method, String type) {
    }

    @Override
    public void didCompletedSourceRequest(String url, String method, Map contentType, String tag, Map info, boolean config, String id1, String id2, String id3, String id4, String id5, Map premtion, Map compressed, Map extra) {
    }

    @Override
    public void didFetchLocalResource(String method, boolean event, String url, String id) {
    }

    @Override
    public void resumeRequest(String url, String method, String contentType, Map tag, String info, Map version) {
    }
}
