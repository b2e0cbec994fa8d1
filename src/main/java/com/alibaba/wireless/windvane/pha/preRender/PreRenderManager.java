package com.alibaba.wireless.windvane.pha.preRender;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pages rendered ahead of time in hidden web views, kept by key (at most MAX_PAGES, the oldest is
 * dropped), plus the preload configs that tasks hand out.
 */
public class PreRenderManager {
    private static final int MAX_PAGES = 3;
    private static final PreRenderManager INSTANCE = new PreRenderManager();
    private final LinkedHashMap<String, WebView> pages = new LinkedHashMap<>();
    private final List<JSONObject> configs = new CopyOnWriteArrayList<>();

    public static PreRenderManager getInstance() {
        return INSTANCE;
    }

    public void addConfig(JSONObject config) {
        if (config != null) {
            configs.add(config);
        }
    }

    /**
     * Renders the url in a hidden web view under the key (main thread only); the url is not
     * rendered twice. The args go to the page as query parameters; onRendered, if given, runs
     * when the page has loaded.
     */
    public synchronized void triggerRender(String url, String key, Context context, final Runnable onRendered, Map<String, ?> args) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || pages.containsKey(key)) {
            return;
        }
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        if (args != null) {
            for (Map.Entry<String, ?> arg : args.entrySet()) {
                builder.appendQueryParameter(arg.getKey(), String.valueOf(arg.getValue()));
            }
        }
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loaded) {
                if (onRendered != null) {
                    onRendered.run();
                }
            }
        });
        webView.loadUrl(builder.build().toString());
        pages.put(key, webView);
        if (pages.size() > MAX_PAGES) {
            Iterator<Map.Entry<String, WebView>> oldest = pages.entrySet().iterator();
            oldest.next().getValue().destroy();
            oldest.remove();
        }
    }
}
