// Replacement for the UC web engine's WebView: a FrameLayout holding the host's android.webkit.WebView (the
// core view), handing loads, scripts and clients on to it.
package com.uc.webview.export;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.uc.webview.export.extension.UCExtension;

import java.util.Map;

public class WebView extends FrameLayout {

    /** Core types as the callers test them: 1 and 3 are UC cores, 2 the system core. */
    public static final int CORE_TYPE_SYSTEM = 2;

    private final android.webkit.WebView coreView;
    private final WebSettings settings;
    protected WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private boolean destroyed;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        coreView = new android.webkit.WebView(context);
        settings = new WebSettings(coreView.getSettings());
        coreView.getSettings().setJavaScriptEnabled(true);
        coreView.setWebViewClient(new CoreClient());
        coreView.setWebChromeClient(new CoreChromeClient());
        coreView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> OnScrollChanged(x, y, oldX, oldY));
        addView(coreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public View getCoreView() {
        return coreView;
    }

    public android.graphics.Picture capturePicture() {
        return coreView.capturePicture();
    }

    /**
     * Fixed at the system core in this stub, while the UC engine reports the core it actually
     * loaded, which can be a UC core.
     */
    public static int getCoreType() {
        return CORE_TYPE_SYSTEM;
    }

    public int getCurrentViewCoreType() {
        return CORE_TYPE_SYSTEM;
    }

    public UCExtension getUCExtension() {
        return null;
    }

    public WebSettings getSettings() {
        return settings;
    }

    /**
     * The client is only stored, not handed to the core view. CoreClient passes on URL overrides,
     * request interception, page start and finish, SSL errors and the legacy load error, so any
     * other callback a subclass adds never fires.
     */
    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
    }

    /**
     * The client is only stored. CoreChromeClient passes on progress, title, console messages and
     * JavaScript prompts only, so alerts, confirms, file choosers and other chrome events keep the
     * core view's default handling.
     */
    public void setWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client;
    }

    public void setDownloadListener(final DownloadListener listener) {
        coreView.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public void loadUrl(String url) {
        coreView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        coreView.loadUrl(url, headers);
    }

    public void postUrl(String url, byte[] postData) {
        coreView.postUrl(url, postData);
    }

    public void loadData(String data, String mimeType, String encoding) {
        coreView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        coreView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        coreView.evaluateJavascript(script, resultCallback);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        coreView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        coreView.removeJavascriptInterface(name);
    }

    public String getUrl() {
        return coreView.getUrl();
    }

    public String getOriginalUrl() {
        return coreView.getOriginalUrl();
    }

    public String getTitle() {
        return coreView.getTitle();
    }

    public void reload() {
        coreView.reload();
    }

    public void stopLoading() {
        coreView.stopLoading();
    }

    public boolean canGoBack() {
        return coreView.canGoBack();
    }

    public void goBack() {
        coreView.goBack();
    }

    public void clearHistory() {
        coreView.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        coreView.clearCache(includeDiskFiles);
    }

    public WebBackForwardList copyBackForwardList() {
        return new WebBackForwardList(coreView.copyBackForwardList());
    }

    public void onPause() {
        coreView.onPause();
    }

    public void onResume() {
        coreView.onResume();
    }

    public boolean isDestroied() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeView(coreView);
        coreView.destroy();
    }

    /** Page properties the UC core reports; the system core reports none. */
    public void receiveOnProperty(org.json.JSONObject data) {
    }

    /** Scroll callback of the UC core; the system core reports it from the core view's scrolling. */
    public void OnScrollChanged(int l, int t, int oldl, int oldt) {
    }

    private class CoreClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return webViewClient != null && webViewClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            // Only the request-based overload of the client is called here, so a client that
            // overrides just the URL overload intercepts nothing.
            WebResourceResponse response = webViewClient == null ? null : webViewClient.shouldInterceptRequest(WebView.this, new WebResourceRequest(request));
            if (response == null) {
                return null;
            }
            android.webkit.WebResourceResponse core = new android.webkit.WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
            if (response.getResponseHeaders() != null) {
                core.setResponseHeaders(response.getResponseHeaders());
            }
            return core;
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            if (webViewClient != null) {
                webViewClient.onPageStarted(WebView.this, url, favicon);
            }
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            if (webViewClient != null) {
                webViewClient.onPageFinished(WebView.this, url);
            }
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            if (webViewClient != null) {
                webViewClient.onReceivedSslError(WebView.this, new SslErrorHandler(handler), error);
            } else {
                handler.cancel();
            }
        }

        /**
         * Android calls this deprecated variant only for main-frame failures, since the default of
         * its newer error callback forwards just those, so subresource errors never reach the
         * client.
         */
        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            if (webViewClient != null) {
                webViewClient.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }
        }
    }

    private class CoreChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            if (webChromeClient != null) {
                webChromeClient.onProgressChanged(WebView.this, newProgress);
            }
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
            return webChromeClient != null && webChromeClient.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
            return webChromeClient != null && webChromeClient.onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult(result));
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            if (webChromeClient != null) {
                webChromeClient.onReceivedTitle(WebView.this, title);
            }
        }
    }
}
