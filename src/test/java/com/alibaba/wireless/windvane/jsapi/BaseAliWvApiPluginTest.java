/*
 * Registers the file-edit handler as a bridge plugin, calls its fileEditStatus action through the
 * bridge on an app web view, and reads the script the web view last evaluated to see the reply.
 * Both tests reset the handler's static isEdit flag first because it is shared between them. A
 * handler built directly, with a callback context that has no web view, must return false and
 * leave the flag unchanged.
 */
package com.alibaba.wireless.windvane.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.webkit.WebView;

import com.taobao.message.filetransfer.filetransferdetail.WWFileEditStatusChangedHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A handler on the app's base plugin answers the page through JSAPIUtil; a handler not attached
 * to a page leaves the call unhandled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAliWvApiPluginTest {

    @Test
    public void attachedHandlerAnswersThePage() {
        WVPluginManager.registerPlugin("AliFileEdit", WWFileEditStatusChangedHandler.class);
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());
        WWFileEditStatusChangedHandler.isEdit = false;

        // Arguments are the plugin name, the action, JSON parameters and callback id 3; the reply
        // script carries that id back.
        assertTrue(WVJsBridge.callMethod(webView, "AliFileEdit", "fileEditStatus", "{}", "3"));

        assertTrue(WWFileEditStatusChangedHandler.isEdit);
        // The reply is evaluated on the core web view, so its shadow holds the last script.
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        assertEquals("window.WindVane&&window.WindVane.onSuccess(\"3\",{\"ret\":\"HY_SUCCESS\"});", answer);
    }

    @Test
    public void detachedHandlerLeavesTheCallUnhandled() {
        WWFileEditStatusChangedHandler.isEdit = false;

        // The callback context is given null as its web view, so the handler has no page to
        // answer.
        assertFalse(new WWFileEditStatusChangedHandler().execute("fileEditStatus", "{}", new WVCallBackContext(null)));
        assertFalse(WWFileEditStatusChangedHandler.isEdit);
    }
}
