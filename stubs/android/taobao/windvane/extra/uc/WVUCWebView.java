// Replacement for WindVane's web view: a UC-API web view on the host's android.webkit.WebView whose JS bridge
// (window.__windvane__.call(plugin, action, params, token)) dispatches to the registered WVApiPlugin.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.uc.webview.export.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WVUCWebView extends WebView implements IWVWebView {

    public static final String BRIDGE_NAME = "__windvane__";

    protected WVPluginEntryManager entryManager;

    private static final Set<WVUCWebView> liveWebViews = Collections.newSetFromMap(new WeakHashMap<>());

    public WVUCWebView(Context context) {
        super(context);
        init();
    }

    public WVUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVUCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** A pre-rendered web view; the arguments only matter to a pre-rendering core. */
    public WVUCWebView(Context context, Map<String, String> prerenderedArgs) {
        super(context);
        init();
    }

    private void init() {
        entryManager = WVPluginEntryManager.of(this);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        synchronized (liveWebViews) {
            liveWebViews.add(this);
        }
    }

    /** Only the system core exists here, so every web view uses it whatever is asked. */
    public static void setUseSystemWebView(boolean useSystem) {
    }

    /** The web views not yet destroyed. */
    public static List<WVUCWebView> getLiveWebViews() {
        synchronized (liveWebViews) {
            return new ArrayList<>(liveWebViews);
        }
    }

    public Context getCurrentContext() {
        return getContext();
    }

    /** Runs a script in the page now (the system core has no hook to run it at DOM start). */
    public void injectJsEarly(String js) {
        if (!TextUtils.isEmpty(js)) {
            evaluateJavascript(js, null);
        }
    }

    @Override
    public void destroy() {
        synchronized (liveWebViews) {
            liveWebViews.remove(this);
        }
        entryManager.onDestroy();
        super.destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void call(final String plugin, final String action, final String params, final String token) {
            // Plugins touch views, so the call runs on the main thread.
            post(() -> WVJsBridge.callMethod(WVUCWebView.this, plugin, action, params, token));
        }
    }
}
