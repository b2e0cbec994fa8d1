/*
 * Registers an RHBDebugHandler instance as the RHBDebug plugin and calls makeDecision on a real
 * WVUCWebView. Replies are read from the shadow of its core WebView as the last evaluated script,
 * with no looper idling, so the handler must answer synchronously. The native type must succeed
 * with result true, and an unknown type must fail.
 */
package com.alibaba.wireless.rehoboam.debug;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.webkit.WebView;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RHBDebugHandlerTest {

    @Test
    public void debugPageDecisionIsMadeByTheNativeEngineAndAnswered() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        WVPluginManager.registerPlugin("RHBDebug", new RHBDebugHandler());
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());

        WVJsBridge.callMethod(webView, "RHBDebug", "makeDecision",
                "{\"type\":\"native\",\"taskId\":1,\"name\":\"'a'\",\"extra\":\"==\",\"input\":\"a\"}", "5");
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"5\"") && answer.contains("\"result\":true") && answer.contains("'a'=='a'"));

        // Type other is not handled, so callback 6 must go to onFailure.
        WVJsBridge.callMethod(webView, "RHBDebug", "makeDecision", "{\"type\":\"other\",\"taskId\":1}", "6");
        answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onFailure(\"6\""));
    }
}
