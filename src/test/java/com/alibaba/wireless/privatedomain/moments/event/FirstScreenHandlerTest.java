/*
 * Drives FirstScreenHandler through WVJsBridge with a fake page whose evaluateJavascript only
 * records scripts, so the handler's replies can be checked as text. The test seeds
 * FirstScreenCache and then calls fetchData twice, with callback ids 7 and 8. It idles the main
 * looper after each call so that work the handler posted runs before the asserts. The first
 * request names both bizName and bizId and must come back through onSuccess with the cached JSON.
 * The second lacks bizId and must come back through onFailure with success false.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.ValueCallback;

import com.alibaba.wireless.privatedomain.moments.cache.FirstScreenCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page's "FirstScreen.fetchData" bridge call, registered under the name PrivateDomain.init uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstScreenHandlerTest {

    /**
     * Every script the bridge evaluates on the fake page, in call order. Both calls share it, so
     * the second assertion searches the whole list and not only the newest entries.
     */
    private final List<String> scripts = new ArrayList<>();

    /**
     * Minimal page: only the context and URL return values, loading does nothing, and scripts are
     * captured instead of run.
     */
    private final IWVWebView page = new IWVWebView() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public String getUrl() {
            return "https://moments.example/index.htm";
        }

        @Override
        public void loadUrl(String url) {
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
            scripts.add(script);
        }
    };

    @Test
    public void cachedFirstScreenIsAnsweredAndMissingBizFails() {
        // Registers the handler class under FirstScreen, the plugin name the callMethod calls
        // below address.
        WVPluginManager.registerPlugin("FirstScreen", FirstScreenHandler.class);
        // Seeds the entry under bizName privateDomain and bizId feed, the exact pair the first
        // request asks for.
        FirstScreenCache.getInstance().putData("privateDomain", "feed", "{\"cards\":[1,2]}");

        WVJsBridge.callMethod(page, "FirstScreen", "fetchData", "{\"bizName\":\"privateDomain\",\"bizId\":\"feed\"}", "7");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(scripts), hasScript("onSuccess(\"7\"", "\"cards\":[1,2]"));

        // Same bizName but no bizId, so this request can't name the seeded entry and must fail
        // with callback id 8.
        WVJsBridge.callMethod(page, "FirstScreen", "fetchData", "{\"bizName\":\"privateDomain\"}", "8");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(scripts), hasScript("onFailure(\"8\"", "\"success\":false"));
    }

    /**
     * True only when one single script holds both fragments, so the callback id and the payload
     * must come from the same reply.
     */
    private boolean hasScript(String call, String content) {
        for (String script : scripts) {
            if (script.contains(call) && script.contains(content)) {
                return true;
            }
        }
        return false;
    }
}
