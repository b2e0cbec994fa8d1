// Stand-in for the messaging UI's hybrid web view (com.taobao.wangxin inflater): the host's
// android.webkit.WebView, which loads the pages handed to it.
package com.taobao.wangxin.inflater.h5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XBHybridWebView extends WebView {

    public XBHybridWebView(Context context) {
        super(context);
    }

    public XBHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
