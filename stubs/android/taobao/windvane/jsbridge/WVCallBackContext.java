// Replacement for WindVane's bridge callback: sends a plugin's answer back to the page that made the call
// (window.WindVane.onSuccess/onFailure with the call's token), through the web view's evaluateJavascript.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WVCallBackContext {

    private final IWVWebView webview;
    private final String token;

    public WVCallBackContext(IWVWebView webview) {
        this(webview, null);
    }

    public WVCallBackContext(IWVWebView webview, String token) {
        this.webview = webview;
        this.token = token;
    }

    public IWVWebView getWebview() {
        return webview;
    }

    public String getToken() {
        return token;
    }

    public void success() {
        success(new WVResult());
    }

    public void success(WVResult result) {
        reply("onSuccess", result.toJsonString());
    }

    public void success(String result) {
        reply("onSuccess", asJson(result, WVResult.SUCCESS));
    }

    public void error() {
        error(new WVResult(WVResult.FAIL));
    }

    public void error(WVResult result) {
        reply("onFailure", result.toJsonString());
    }

    public void error(String result) {
        reply("onFailure", asJson(result, WVResult.FAIL));
    }

    // A JSON object string goes to the page as it is; other text goes as the message of a result.
    private static String asJson(String result, String ret) {
        if (result != null) {
            try {
                return new JSONObject(result).toString();
            } catch (JSONException notJson) {
                // sent as a message below
            }
        }
        WVResult wrapped = new WVResult(ret);
        if (result != null) {
            wrapped.addData("msg", result);
        }
        return wrapped.toJsonString();
    }

    private void reply(String function, String json) {
        if (webview == null) {
            return;
        }
        String script = "window.WindVane&&window.WindVane." + function + "(" + JSONObject.quote(token == null ? "" : token) + "," + json + ");";
        webview.evaluateJavascript(script, null);
    }
}
