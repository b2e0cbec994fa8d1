package com.alibaba.wireless.api.speech;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

/**
 * Speech recognition service that the "AliSpeechRecognizer" bridge hands its calls to; a module
 * that can recognise speech registers it with VRouter.
 */
public interface ISpeechRecognizer {
    void execute(String action, String params, WVCallBackContext callbackContext, IWVWebView webView);
}
