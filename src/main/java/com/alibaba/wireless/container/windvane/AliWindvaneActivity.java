package com.alibaba.wireless.container.windvane;

import android.os.Bundle;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;

import com.alibaba.wireless.AlibabaBaseLibActivity;

/**
 * The web container screen: loads the page named by the "URL" extra into a windvane web view,
 * whose JS bridge reaches the registered handlers.
 */
public class AliWindvaneActivity extends AlibabaBaseLibActivity {

    private WVUCWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("URL");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView = new WVUCWebView(this);
        setContentView(mWebView);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
