/*
 * Registers a "ww" plugin with the plugin center and the AliWangWang handler with WindVane. It
 * then calls the handler through the bridge from a page stub that records answer scripts. The
 * plugin's isLogin action reads the userId param and answers through its callback, and the page
 * receives that as an onSuccess script for the call's id. A call naming an action the plugin does
 * not declare must come back as onFailure. Both registrations happen before the first bridge call.
 */
package com.alibaba.wireless.container.windvane;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.ValueCallback;

import com.alibaba.tboot.plugin.IPlugin;
import com.alibaba.tboot.plugin.IPluginFactory;
import com.alibaba.tboot.plugin.PluginCenter;
import com.alibaba.tboot.plugin.PluginScope;
import com.alibaba.tboot.plugin.anno.Action;
import com.alibaba.tboot.plugin.anno.CallbackParam;
import com.alibaba.tboot.plugin.anno.Param;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.domain.PluginResult;
import com.alibaba.tboot.plugin.util.PluginCallBackUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The page's WangWang calls go through the event service to the "ww" plugin's action, with the
 * call's params bound to the action's parameters; an action the plugin lacks fails the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliWangWangHandlerTest {

    /** The "ww" plugin as the IM module would register it. */
    public static class WwPlugin implements IPlugin {
        @Override
        public PluginScope getPluginScope() {
            return PluginScope.PLUGIN_SCOPE_GLOBAL;
        }

        @Override
        public String getPluginName() {
            // Must match the name passed to registerPlugin below.
            return "ww";
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDestroy() {
        }

        @Action(action = "isLogin")
        public void isLogin(@Param("userId") String userId, @CallbackParam IPluginCallback callback) {
            PluginResult result = new PluginResult();
            // Only userId "u1" gives true. The test sends "u1", so the answer carries
            // "isLogin":true.
            result.addData("isLogin", "u1".equals(userId));
            PluginCallBackUtil.callSuccess(callback, result);
        }
    }

    @Test
    public void pageGetsThePluginAnswerOrAFailure() {
        final List<String> scripts = new ArrayList<>();
        IWVWebView page = new IWVWebView() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public String getUrl() {
                return "https://ww.example/chat.htm";
            }

            @Override
            public void loadUrl(String url) {
            }

            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        // The factory builds a new plugin object each time it is asked for one.
        PluginCenter.getInstance().registerPlugin("ww", new IPluginFactory() {
            @Override
            public IPlugin getPlugin() {
                return new WwPlugin();
            }
        });
        // Maps the bridge name "AliWangWang" to the handler class for this test.
        WVPluginManager.registerPlugin("AliWangWang", AliWangWangHandler.class);

        // callMethod returns true here and for the failing call below, since the handler takes
        // both calls.
        assertTrue(WVJsBridge.callMethod(page, "AliWangWang", "isLogin", "{\"userId\":\"u1\"}", "5"));
        String answer = scripts.get(scripts.size() - 1);
        assertTrue(answer, answer.contains("onSuccess(\"5\"") && answer.contains("\"isLogin\":true"));

        // WwPlugin has no sendMessage action, so the page must hear a failure for callback id "6".
        assertTrue(WVJsBridge.callMethod(page, "AliWangWang", "sendMessage", "{}", "6"));
        answer = scripts.get(scripts.size() - 1);
        assertTrue(answer, answer.contains("onFailure(\"6\""));
    }
}
