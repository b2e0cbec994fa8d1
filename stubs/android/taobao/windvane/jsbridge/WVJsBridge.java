// Replacement for WindVane's JS bridge dispatcher: a call from the page (plugin name, action, params, token)
// goes to the plugin registered under that name, one plugin instance per web view and name.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class WVJsBridge {

    private static final Map<IWVWebView, Map<String, WVApiPlugin>> plugins = new WeakHashMap<>();

    /** Returns whether a plugin took the call; if none did, the page gets a failure answer. */
    public static boolean callMethod(IWVWebView webView, String name, String action, String params, String token) {
        WVCallBackContext callback = new WVCallBackContext(webView, token);
        WVApiPlugin plugin;
        synchronized (plugins) {
            Map<String, WVApiPlugin> ofView = plugins.get(webView);
            if (ofView == null) {
                ofView = new HashMap<>();
                plugins.put(webView, ofView);
            }
            plugin = ofView.get(name);
            if (plugin == null) {
                plugin = WVPluginManager.createPlugin(name, webView.getContext(), webView);
                if (plugin != null) {
                    ofView.put(name, plugin);
                }
            }
        }
        if (plugin == null || !plugin.execute(action, params, callback)) {
            callback.error(new WVResult(WVResult.NO_METHOD));
            return false;
        }
        return true;
    }
}
