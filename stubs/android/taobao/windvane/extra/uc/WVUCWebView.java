// Replacement for WindVane's web view: a UC-API web view on the host's android.webkit.WebView whose JS bridge
// (window.__windvane__.call(plugin, action, params, token)) dispatches to the registered WVApiPlugin.
package android.taobao.windvane.extra.uc;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.webview.WVWebViewContext;
import android.view.View;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.taobao.analysis.v3.FalcoSpan;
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

    /** The page's JS error collector (set by subclasses). */
    protected Object wvErrorManager;

    /** Performance data the page reported (see receiveOnProperty), or null. */
    protected Map<String, Object> wpData;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /** The trace span the page belongs to, when its screen traces one. */
    protected FalcoSpan falcoSpan;

    private final WVWebViewContext.WVWebViewPageModel pageModel = new WVWebViewContext.WVWebViewPageModel();
    private final WVWebViewContext webViewContext = () -> pageModel;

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

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    public String getCurrentUrl() {
        return getUrl();
    }

    public WVWebViewContext getWebViewContext() {
        return webViewContext;
    }

    public FalcoSpan getFalcoSpan() {
        return falcoSpan;
    }

    /**
     * Lets the page draw under the status bar of its activity (or not).
     */
    public void setStatusBarImmersive(boolean immersive) {
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            View decor = ((Activity) context).getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int ui = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(immersive ? ui | flags : ui & ~flags);
        }
    }

    /**
     * Properties the page reports through the bridge (JSON object); "wpData" is kept as the
     * page's performance data.
     */
    public void receiveOnProperty(org.json.JSONObject data) {
        org.json.JSONObject perf = data == null ? null : data.optJSONObject("wpData");
        if (perf != null) {
            Map<String, Object> values = new java.util.HashMap<>();
            java.util.Iterator<String> keys = perf.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, perf.opt(key));
            }
            wpData = values;
        }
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
        public void onProperty(final String json) {
            post(() -> {
                try {
                    receiveOnProperty(new org.json.JSONObject(json));
                } catch (org.json.JSONException ignored) {
                }
            });
        }

        @JavascriptInterface
        public void call(final String plugin, final String action, final String params, final String token) {
            // Plugins touch views, so the call runs on the main thread.
            post(() -> WVJsBridge.callMethod(WVUCWebView.this, plugin, action, params, token));
        }
    }
}
