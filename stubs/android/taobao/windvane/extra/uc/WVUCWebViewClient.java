// Replacement for WindVane's web view client: the UC client with the context of the page.
package android.taobao.windvane.extra.uc;

import android.content.Context;

import com.uc.webview.export.WebViewClient;

public class WVUCWebViewClient extends WebViewClient {

    protected Context mContext;

    public WVUCWebViewClient(Context context) {
        this.mContext = context;
    }
}
