/*
 * Checks the JS bridge's two outcomes under Robolectric: a call to a plugin method that a handler
 * answers, and a call to a plugin name nothing handles. The first test runs WVAPI.setup before
 * building the web view, attaches a temporary event listener to see what the notification
 * delivers, and reads the page's answer back as the last script evaluated on the web view's core
 * view. In the second, callMethod returns false and the page gets a failure callback with the same
 * request id.
 */
package android.taobao.windvane.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventService;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WVJsBridgeTest {

    @Test
    public void pageNotificationReachesListenersAndCallbackAnswersPage() {
        WVAPI.setup();
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());
        List<Object> received = new ArrayList<>();
        // Records the event id and then the first param, so that received holds exactly two
        // entries in that order.
        WVEventListener listener = (id, context, params) -> {
            received.add(id);
            received.add(params[0]);
            return null;
        };
        WVEventService.getInstance().addEventListener(listener);
        // The try/finally removes the listener even when the assertion fails, so the shared
        // WVEventService instance does not carry it into later tests.
        try {
            assertTrue(WVJsBridge.callMethod(webView, "WVStandardEventCenter", "postNotificationToNative", "{\"event\":\"e1\"}", "7"));
        } finally {
            WVEventService.getInstance().removeEventListener(listener);
        }
        assertEquals(WVEventService.WV_JSEVENT_NOTIFY, received.get(0));
        assertEquals("{\"event\":\"e1\"}", received.get(1));
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        // The request id "7", passed as callMethod's last argument, comes back as the first
        // argument of onSuccess together with HY_SUCCESS.
        assertEquals("window.WindVane&&window.WindVane.onSuccess(\"7\",{\"ret\":\"HY_SUCCESS\"});", answer);
    }

    @Test
    public void unknownPluginAnswersFailure() {
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());
        assertEquals(false, WVJsBridge.callMethod(webView, "NoSuchPlugin", "any", "{}", "8"));
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        // The check uses contains rather than equals, so only the failure call with id "8" and
        // HY_NO_HANDLER is pinned.
        assertTrue(answer, answer.contains("onFailure(\"8\",{\"ret\":\"HY_NO_HANDLER\"})"));
    }
}
