// Stand-in for the account SDK's register web page: shows the page named by the "UrlKey" extra.
package com.ali.user.mobile.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AliUserRegisterWebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("UrlKey");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
