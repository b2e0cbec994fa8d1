package com.alibaba.wireless.popview.view.h5;

import android.app.Activity;
import android.graphics.Color;
import android.taobao.windvane.extra.uc.WVUCWebView;

import com.alibaba.wireless.popview.PopViewRequest;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

/**
 * The web view of a pop layer: transparent, it loads the layer's page and has the layer shown once
 * the page has loaded.
 */
public class InteractionWebView extends WVUCWebView {

    public InteractionWebView(Activity activity, final PopViewRequest request) {
        super(activity);
        setBackgroundColor(Color.TRANSPARENT);
        getCoreView().setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                request.display();
            }
        });
        loadUrl(request.getUrl());
    }
}
