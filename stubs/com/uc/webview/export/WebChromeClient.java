// Replacement for the UC web engine's WebChromeClient: progress and title callbacks of a UC WebView.
package com.uc.webview.export;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
