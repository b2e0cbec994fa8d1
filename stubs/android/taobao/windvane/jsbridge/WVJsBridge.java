// Replacement for WindVane's JS bridge dispatcher: a call from the page (plugin name, action, params, token)
// goes to the web view's instance of the plugin registered under that name (WVPluginEntryManager).
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

public class WVJsBridge {

    /** Returns whether a plugin took the call; if none did, the page gets a failure answer. */
    public static boolean callMethod(IWVWebView webView, String name, String action, String params, String token) {
        WVCallBackContext callback = new WVCallBackContext(webView, token);
        WVApiPlugin plugin = WVPluginEntryManager.of(webView).getEntry(name);
        if (plugin == null || !plugin.execute(action, params, callback)) {
            callback.error(new WVResult(WVResult.NO_METHOD));
            return false;
        }
        return true;
    }
}
