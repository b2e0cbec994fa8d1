// Replacement for WindVane's standard event centre: the bridge plugin through which a page posts a
// notification to the native side (event 3005 on WVEventService), and the way native code fires an event
// into one page or every open page (window.WindVane.fireEvent).
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WVStandardEventCenter extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("postNotificationToNative".equals(action)) {
            String url = mWebView == null ? null : mWebView.getUrl();
            WVEventService.getInstance().onEvent(WVEventService.WV_JSEVENT_NOTIFY, new WVEventContext(mWebView, url), params);
            callback.success();
            return true;
        }
        return false;
    }

    public static void postNotificationToJS(String event, String data) {
        for (WVUCWebView webView : WVUCWebView.getLiveWebViews()) {
            postNotificationToJS(webView, event, data);
        }
    }

    public static void postNotificationToJS(IWVWebView webView, String event, String data) {
        if (webView == null) {
            return;
        }
        String detail;
        if (data == null) {
            detail = "{}";
        } else {
            try {
                detail = new JSONObject(data).toString();
            } catch (JSONException notJson) {
                detail = JSONObject.quote(data);
            }
        }
        webView.evaluateJavascript("window.WindVane&&window.WindVane.fireEvent(" + JSONObject.quote(event) + "," + detail + ");", null);
    }
}
