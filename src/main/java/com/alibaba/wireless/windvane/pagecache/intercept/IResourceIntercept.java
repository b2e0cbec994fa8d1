package com.alibaba.wireless.windvane.pagecache.intercept;

import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

/**
 * Answers some of a page's requests from the app instead of the network.
 */
public interface IResourceIntercept {

    /**
     * The url of the page whose requests follow.
     */
    void setUrl(String url);

    boolean shouldIntercept(WebResourceRequest request);

    /**
     * The answer to the request; null lets it go to the network.
     */
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);
}
