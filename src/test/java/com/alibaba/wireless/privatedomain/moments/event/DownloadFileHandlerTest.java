/*
 * Registers the download handler with the JS bridge under the name AliDownload, and the download
 * plugin with PluginCenter under the same name. It then calls the bridge from a fake page whose
 * evaluated scripts are recorded in order. A downloadFile call listing one image must produce a
 * success callback for id 11 as the first recorded script. An unknown method, shareFile, must
 * produce a failure callback for id 12.
 */
package com.alibaba.wireless.privatedomain.moments.event;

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
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page's "AliDownload.downloadFile" call, registered as PrivateDomain.init does, reaches the
 * download plugin's action with the call's list bound, and the page gets its answer; an unknown
 * action fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadFileHandlerTest {

    @Test
    public void downloadCallIsAnsweredByThePlugin() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        final List<String> scripts = new ArrayList<>();
        // The page's context is the application rather than an activity, so this test does not
        // depend on a hosting screen.
        IWVWebView page = new IWVWebView() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public String getUrl() {
                return "https://moments.example/feed.htm";
            }

            @Override
            public void loadUrl(String url) {
            }

            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        // The bridge maps the name to the handler class, and the plugin center maps the same name
        // to a factory that returns a new DownloadFilePlugin on each getPlugin call.
        WVPluginManager.registerPlugin("AliDownload", DownloadFileHandler.class);
        PluginCenter.getInstance().registerPlugin("AliDownload", new IPluginFactory() {
            @Override
            public IPlugin getPlugin() {
                return new DownloadFilePlugin();
            }
        });

        // Callback id 11 is the id the success script must mention.
        WVJsBridge.callMethod(page, "AliDownload", "downloadFile",
                "{\"list\":[{\"type\":\"image\",\"picUrl\":\"https://img.example/a.jpg\"}]}", "11");
        // The plugin's answer comes first; the handler leaves the call unclaimed afterwards.
        String answer = scripts.get(0);
        assertTrue(answer, answer.contains("onSuccess(\"11\""));

        WVJsBridge.callMethod(page, "AliDownload", "shareFile", "{}", "12");
        // Index 2, not 1: the first call leaves two scripts, the plugin's success answer and a
        // second one from the handler, so the failure answer comes third.
        answer = scripts.get(2);
        assertTrue(answer, answer.contains("onFailure(\"12\""));
    }
}
