// Replacement for WindVane's per-web-view plugin set: the plugin instances one web view's bridge calls made,
// by name; the web view's pause, resume and destroy are passed on to them.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class WVPluginEntryManager {

    private static final Map<IWVWebView, WVPluginEntryManager> managers = new WeakHashMap<>();

    private final Context context;
    private final IWVWebView webView;
    private final Map<String, WVApiPlugin> plugins = new HashMap<>();

    public WVPluginEntryManager(Context context, IWVWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /** The web view's plugin set (made on first use). */
    public static WVPluginEntryManager of(IWVWebView webView) {
        synchronized (managers) {
            WVPluginEntryManager manager = managers.get(webView);
            if (manager == null) {
                manager = new WVPluginEntryManager(webView.getContext(), webView);
                managers.put(webView, manager);
            }
            return manager;
        }
    }

    /** The web view's instance of the plugin registered under name; null when none is registered. */
    public synchronized WVApiPlugin getEntry(String name) {
        WVApiPlugin plugin = plugins.get(name);
        if (plugin == null) {
            plugin = WVPluginManager.createPlugin(name, context, webView);
            if (plugin != null) {
                plugins.put(name, plugin);
            }
        }
        return plugin;
    }

    private synchronized List<WVApiPlugin> all() {
        return new ArrayList<>(plugins.values());
    }

    public void onResume() {
        for (WVApiPlugin plugin : all()) {
            plugin.onResume();
        }
    }

    public void onPause() {
        for (WVApiPlugin plugin : all()) {
            plugin.onPause();
        }
    }

    public void onDestroy() {
        for (WVApiPlugin plugin : all()) {
            plugin.onDestroy();
        }
        synchronized (this) {
            plugins.clear();
        }
        synchronized (managers) {
            managers.remove(webView);
        }
    }
}
