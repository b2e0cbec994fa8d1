// Replacement for WindVane's web view interface: what the JS bridge and the plugins need of a web view.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public interface IWVWebView {

    Context getContext();

    String getUrl();

    void loadUrl(String url);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    /** Fires a DOM event named event on the page's document, with data (JSON text) as its param. */
    default void fireEvent(String event, String data) {
        String param = data == null || data.isEmpty() ? "{}" : data;
        evaluateJavascript("(function(){var e=document.createEvent('HTMLEvents');e.initEvent("
                + org.json.JSONObject.quote(event) + ",false,true);e.param=" + param
                + ";document.dispatchEvent(e);})();", null);
    }
}
