// Replacement for the UC web engine's WebChromeClient: progress and title callbacks of a UC WebView.
package com.uc.webview.export;

import android.webkit.ConsoleMessage;

public class WebChromeClient {

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
