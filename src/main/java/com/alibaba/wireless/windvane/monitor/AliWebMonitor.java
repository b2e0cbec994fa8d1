/*
 * Sends every web-container event (page loads, navigation, bridge calls and resource requests) to
 * one IWebLog that can be set at any time, so callers can hold the single shared instance. Each
 * method first asks impl(), which reads the volatile field once. If an implementation is set,
 * impl() returns it and the method forwards the call with all its arguments. If none is set,
 * impl() writes the event name and a few chosen arguments as one debug line and returns null, and
 * the event stops there.
 */
package com.alibaba.wireless.windvane.monitor;

import com.alibaba.wireless.core.util.Log;

import java.util.Map;

/**
 * The shared web monitor: every web event goes to the implementation set with setWebMonitorImpl,
 * or is written to the log while none is set.
 */
public class AliWebMonitor implements IWebLog {
    private static final String TAG = "AliWebMonitor";
    private static final AliWebMonitor INSTANCE = new AliWebMonitor();
    /**
     * Volatile so that a monitor set on one thread is seen by events on another without locking.
     * Null means events are only logged.
     */
    private volatile IWebLog mImpl;

    public static AliWebMonitor INSTANCE() {
        return INSTANCE;
    }

    public void setWebMonitorImpl(IWebLog impl) {
        // Passing the shared instance itself counts as null, because forwarding to itself would
        // call its own methods again without end.
        mImpl = impl == this ? null : impl;
    }

    private IWebLog impl(String event, Object... args) {
        // Read once into a local so the returned value matches the null check even if
        // setWebMonitorImpl runs at the same time.
        IWebLog impl = mImpl;
        if (impl == null) {
            StringBuilder line = new StringBuilder(event);
            for (Object arg : args) {
                // StringBuilder.append writes a null argument as "null". For example,
                // initWebView("u", true, "wifi") logs "initWebView u true wifi".
                line.append(' ').append(arg);
            }
            Log.d(TAG, line.toString());
        }
        return impl;
    }

    @Override
    public void networkChanged(String type) {
        // Logging and forwarding exclude each other: an event is either logged or forwarded, never
        // both.
        IWebLog impl = impl("networkChanged", type);
        if (impl != null) impl.networkChanged(type);
    }

    @Override
    public void initWebView(String url, boolean isPreInit, String network) {
        IWebLog impl = impl("initWebView", url, isPreInit, network);
        if (impl != null) impl.initWebView(url, isPreInit, network);
    }

    @Override
    public void beginUrlIntercept(String url, String interceptUrl) {
        IWebLog impl = impl("beginUrlIntercept", url, interceptUrl);
        if (impl != null) impl.beginUrlIntercept(url, interceptUrl);
    }

    @Override
    public void urlNativeRedirect(String fromUrl, String toUrl) {
        IWebLog impl = impl("urlNativeRedirect", fromUrl, toUrl);
        if (impl != null) impl.urlNativeRedirect(fromUrl, toUrl);
    }

    @Override
    public void webviewStartLoad(String url, boolean success, String webViewId, boolean isPreInit) {
        // The log line carries only the url and web view id; success and isPreInit go to the
        // implementation alone.
        IWebLog impl = impl("webviewStartLoad", url, webViewId);
        if (impl != null) impl.webviewStartLoad(url, success, webViewId, isPreInit);
    }

    @Override
    public void webviewLoadFailed(String url, String method, String errorCode, boolean network, String detail, boolean isPreInit) {
        IWebLog impl = impl("webviewLoadFailed", url, errorCode, detail);
        if (impl != null) impl.webviewLoadFailed(url, method, errorCode, network, detail, isPreInit);
    }

    @Override
    public void webviewLeave(String fromUrl, String toUrl, boolean network, boolean isPreInit, String id) {
        IWebLog impl = impl("webviewLeave", fromUrl, toUrl, id);
        if (impl != null) impl.webviewLeave(fromUrl, toUrl, network, isPreInit, id);
    }

    @Override
    public void webviewEnter(String url, boolean isPreinit, String id) {
        IWebLog impl = impl("webviewEnter", url, id);
        if (impl != null) impl.webviewEnter(url, isPreinit, id);
    }

    @Override
    public void webviewLoadFinished(String fromURL, String to, boolean wvStartFromInit, String preInit, boolean id) {
        IWebLog impl = impl("webviewLoadFinished", fromURL, to, preInit);
        if (impl != null) impl.webviewLoadFinished(fromURL, to, wvStartFromInit, preInit, id);
    }

    @Override
    public void webviewDestroy(String url, String hashCode, boolean reuse, String ua) {
        IWebLog impl = impl("webviewDestroy", url, ua);
        if (impl != null) impl.webviewDestroy(url, hashCode, reuse, ua);
    }

    @Override
    public void callBridge(String port, String url, Map webViewId, String apis, String type) {
        IWebLog impl = impl("callBridge", port, url, apis);
        if (impl != null) impl.callBridge(port, url, webViewId, apis, type);
    }

    @Override
    public void bridgeCallback(String port, String url, boolean webViewId, Map jsParams, Map result, String method, String type) {
        IWebLog impl = impl("bridgeCallback", port, url, method);
        if (impl != null) impl.bridgeCallback(port, url, webViewId, jsParams, result, method, type);
    }

    @Override
    public void didCompletedSourceRequest(String url, String method, Map contentType, String tag, Map info, boolean config, String id1, String id2, String id3, String id4, String id5, Map premtion, Map compressed, Map extra) {
        IWebLog impl = impl("didCompletedSourceRequest", url, method);
        // All fourteen arguments are passed through in order, while only url and method reach the
        // log line.
        if (impl != null) impl.didCompletedSourceRequest(url, method, contentType, tag, info, config, id1, id2, id3, id4, id5, premtion, compressed, extra);
    }

    @Override
    public void didFetchLocalResource(String method, boolean event, String url, String id) {
        IWebLog impl = impl("didFetchLocalResource", url, id);
        if (impl != null) impl.didFetchLocalResource(method, event, url, id);
    }

    @Override
    public void resumeRequest(String url, String method, String contentType, Map tag, String info, Map version) {
        IWebLog impl = impl("resumeRequest", url, method);
        if (impl != null) impl.resumeRequest(url, method, contentType, tag, info, version);
    }
}
