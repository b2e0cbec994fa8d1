package com.alibaba.wireless.actwindow.view;

import android.content.Context;

import com.alibaba.wireless.windvane.web.AliWebView;

/**
 * The web view of pop windows (an AliWebView that knows it is one).
 */
public class PopWebView extends AliWebView {

    public PopWebView(Context context) {
        super(context);
        setIsPop(true);
    }
}
