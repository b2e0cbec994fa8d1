/*
 * AnchorInit.init registers the live-start plugin under PLUGIN_LIVE_START_ADVANCE. Each test calls
 * it through WVJsBridge.callMethod on a WVUCWebView: first a write, then a read of the same key.
 * The reply is the JavaScript last evaluated on the core WebView, read through Robolectric's
 * shadow, and it names the callback id passed with the read. The two tests use different keys, so
 * a value stored by one cannot answer the other.
 */
package com.alibaba.wireless.anchor.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.webkit.WebView;

import com.alibaba.wireless.anchor.AnchorInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The anchor's live-start handler, registered by AnchorInit, keeps a page's value and answers it
 * back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveStartAdvancePluginTest {

    @Test
    public void pageReadsBackWhatItWrote() {
        AnchorInit.init();
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());

        // VALUE is a JSON object encoded as a string; the read must return it as a parsed object
        // under data, not as a string.
        assertTrue(WVJsBridge.callMethod(webView, AnchorInit.PLUGIN_LIVE_START_ADVANCE, "writeLocalStorage",
                "{\"KEY\":\"live_draft\",\"VALUE\":\"{\\\"title\\\":\\\"spring\\\"}\"}", "1"));
        // Callback id "2" marks the read, so the expected reply names "2" rather than the write's
        // "1".
        assertTrue(WVJsBridge.callMethod(webView, AnchorInit.PLUGIN_LIVE_START_ADVANCE, "readLocalStorage",
                "{\"KEY\":\"live_draft\"}", "2"));

        // getCoreView returns the underlying WebView whose shadow holds the evaluated script.
        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        assertEquals("window.WindVane&&window.WindVane.onSuccess(\"2\",{\"data\":{\"title\":\"spring\"},\"ret\":\"HY_SUCCESS\"});", answer);
    }

    @Test
    public void aKeyWrittenWithoutValueReadsBackAsFailure() {
        AnchorInit.init();
        WVUCWebView webView = new WVUCWebView(RuntimeEnvironment.getApplication());

        // The write carries only KEY, with no VALUE.
        assertTrue(WVJsBridge.callMethod(webView, AnchorInit.PLUGIN_LIVE_START_ADVANCE, "writeLocalStorage",
                "{\"KEY\":\"live_notice\"}", "1"));
        assertTrue(WVJsBridge.callMethod(webView, AnchorInit.PLUGIN_LIVE_START_ADVANCE, "readLocalStorage",
                "{\"KEY\":\"live_notice\"}", "2"));

        String answer = Shadows.shadowOf((WebView) webView.getCoreView()).getLastEvaluatedJavascript();
        // Only the failure prefix for callback "2" is checked; the whole answer is the assertion
        // message if it fails.
        assertTrue(answer, answer.startsWith("window.WindVane&&window.WindVane.onFailure(\"2\","));
    }
}
