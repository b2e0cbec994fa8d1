package com.alibaba.wireless.windvane.monitor;

import java.util.Map;

/**
 * 此接口提供一些WebView生命周期中浏览器数据的埋点方法。
 */
public interface IWebLog {
    /**
     * 接收网络状态改变的数据
     * @param type
     */
    void networkChanged(String type);

    /**
     * 监听Webview初始化事件。
     * @param url
     * @param isPreInit  是否是预初始化
     * @param  network   当前网络状态
     */
    void initWebView( String url, boolean isPreInit, String network);

    /**
     * 监听拦截URL事件。
     * @param url         URL地址
     * @param interceptUrl
     */
    void beginUrlIntercept(String url, String interceptUrl);

    /**
     * 监听URL原生重定向事件
     * @param fromUrl      原URL
     * @param toUrl        重定向后的URL
     */
    void urlNativeRedirect(String fromUrl, String toUrl);

    /**
     * 监听WebView开始加载URL时的事件
     *
     * @param url          当前URL
     * @param success
     * @param webViewId    触发此事件的WebView ID
     * @param isPreInit    是否是预初始化
     */
    void webviewStartLoad(String url, boolean success, String webViewId, boolean isPreInit);

    /**
     * 监听WebView加载失败的事件
     * @param url         失败的URL
     * @param method       请求的方法
     * @param errorCode    errorCode
     * @param network
     * @param detail
     * @param isPreInit
     */
    void webviewLoadFailed(String url, String method, String errorCode, boolean network, String detail, boolean isPreInit);

    /**
     * 监听WebView离开页面的事件
     * @param fromUrl
     * @param toUrl
     * @param network
     * @param isPreInit
     * @param id
     */
    void webviewLeave(String fromUrl, String toUrl, boolean network, boolean isPreInit, String id);

    /**
     * 监听进入WebView页面的事件。
     * @param url
     * @param isPreinit     是否是预初始化
     * @param id
     */
    void webviewEnter(String url, boolean isPreinit, String id);

    /**
     * 监听WebView页面加载完成的事件。
     * @param fromURL
     * @param to
     * @param wvStartFromInit
     * @param preInit
     * @param id
     */
    void webviewLoadFinished(String fromURL, String to, boolean wvStartFromInit, String preInit, boolean id);

    /**
     * 销毁Web容器时触发
     * @param url      URL
     * @param hashCode 标识该容器的哈希值
     * @param reuse
     * @param ua       ua
     */
    void webviewDestroy(String url, String hashCode, boolean reuse, String ua);

    /**
     * 监听JS调用Native端桥方法事件
     * @param port
     * @param url
     * @param webViewId
     * @param apis
     * @param type
     */
    void callBridge(String port, String url, Map webViewId, String apis, String type);

    /**
     * 监听Native端桥方法的回调事件
     * @param port
     * @param url
     * @param webViewId
     * @param jsParams
     * @param result
     * @param method
     * @param type
     */
    void bridgeCallback(String port, String url, boolean webViewId, Map jsParams, Map result, String method, String type);

    /**
     * 资源请求完成时触发
     * @param url
     * @param method
     * @param contentType
     * @param tag
     * @param info
     * @param config
     * @param id1
     * @param id2
     * @param id3
     * @param id4
     * @param id5
     * @param premtion
     * @param compressed
     * @param extra
     */
    void didCompletedSourceRequest(String url, String method, Map contentType, String tag, Map info, boolean config, String id1, String id2, String id3, String id4, String id5, Map premtion, Map compressed, Map extra);

    /**
     * 获取包内资源事件
     * @param method
     * @param event
     * @param url
     * @param id
     */
    void didFetchLocalResource(String method, boolean event, String url, String id);

    /**
     * 监听恢复请求事件
     * @param url
     * @param method
     * @param contentType
     * @param tag
     * @param info
     * @param version
     */
    void resumeRequest(String url, String method, String contentType, Map tag, String info, Map version);
}
