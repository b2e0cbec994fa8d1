/*
 * Calls the IM pages' JS handlers through WVJsBridge on a WVUCWebView, after registering each
 * plugin under its bridge name. The chat-page handler is checked by the RefreshInputHeaderEvent it
 * posts on the default EventBus, which this test instance subscribes to. The file-edit handler is
 * checked by its static isEdit flag and by the JavaScript callback it evaluates. isEdit is static,
 * so each test resets it to false first.
 */
package com.alibaba.wireless.im.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.webkit.WebView;

import com.alibaba.wireless.im.service.event.RefreshInputHeaderEvent;
import com.taobao.message.filetransfer.filetransferdetail.WWFileEditStatusChangedHandler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The IM pages' JS handlers, registered under the names BaseIMInit gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMJsHandlersTest {

    /**
     * Collects each RefreshInputHeaderEvent delivered to this instance while it is registered.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RefreshInputHeaderEvent event) {
        events.add(event);
    }

    @Test
    public void chatPageRefreshBottomBarPostsInputHeaderRefresh() {
        // Registration maps the bridge name used in callMethod to the handler class.
        WVPluginManager.registerPlugin("ChatPageAbility", WWChatPageHandler.class);
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());
        // Unregistered in finally, so the default bus does not keep this instance after the test.
        EventBus.getDefault().register(this);
        try {
            // The arguments are the plugin name, action, JSON params and callback id. True means
            // the handler accepted the action.
            assertTrue(WVJsBridge.callMethod(webView, "ChatPageAbility", "refreshBottomBar", "{}", "1"));
            assertEquals(1, events.size());
            // other actions are taken but post nothing
            assertTrue(WVJsBridge.callMethod(webView, "ChatPageAbility", "other", "{}", "2"));
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void fileEditStatusMarksEditedAndAnswersSuccess() {
        WVPluginManager.registerPlugin("AliFileEdit", WWFileEditStatusChangedHandler.class);
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());
        // Reset because the flag is static and may be left true by another test.
        WWFileEditStatusChangedHandler.isEdit = false;
        assertTrue(WVJsBridge.callMethod(webView, "AliFileEdit", "fileEditStatus", "{}", "3"));
        assertTrue(WWFileEditStatusChangedHandler.isEdit);
        // The handler answers by evaluating JavaScript on the core WebView. That script must carry
        // callback id "3" in onSuccess and the HY_SUCCESS result.
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("onSuccess(\"3\"") && answer.contains("HY_SUCCESS"));
    }

    @Test
    public void fileEditOtherActionLeavesStatus() {
        WVPluginManager.registerPlugin("AliFileEdit", WWFileEditStatusChangedHandler.class);
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());
        WWFileEditStatusChangedHandler.isEdit = false;
        // The return value is not checked; only the flag must stay false.
        WVJsBridge.callMethod(webView, "AliFileEdit", "somethingElse", "{}", "4");
        assertFalse(WWFileEditStatusChangedHandler.isEdit);
    }
}
