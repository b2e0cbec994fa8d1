// Replacement for WindVane's JS bridge plugin base: a named handler that the bridge creates per web view and
// hands (action, params, callback) to.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.taobao.windvane.webview.IWVWebView;

public abstract class WVApiPlugin {

    protected Context mContext;
    protected IWVWebView mWebView;

    public void initialize(Context context, IWVWebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    public Context getContext() {
        return mContext;
    }

    // Protected, so plugins may override it as protected or public; the bridge calls it from this package.
    // A plugin that knows no action takes no call, and the bridge answers the page "no such method".
    protected boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
