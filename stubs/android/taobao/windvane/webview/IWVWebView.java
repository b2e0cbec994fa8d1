// Replacement for WindVane's web view interface: what the JS bridge and the plugins need of a web view.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public interface IWVWebView {

    Context getContext();

    String getUrl();

    void loadUrl(String url);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
