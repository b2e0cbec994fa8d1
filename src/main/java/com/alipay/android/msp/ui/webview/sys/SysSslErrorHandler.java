/*
 * Wraps the platform's SslErrorHandler as an ISslErrorHandler so a proxy client can proceed past
 * an SSL error or cancel it; both calls forward directly.
 */
package com.alipay.android.msp.ui.webview.sys;

import android.webkit.SslErrorHandler;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.ISslErrorHandler;

class SysSslErrorHandler implements ISslErrorHandler{

    private SslErrorHandler mHandler;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public SysSslErrorHandler(SslErrorHandler handler){
        this.mHandler = handler;
    }

    @Override
    public void proceed() {
        // There is no null guard here, so the handler given to the constructor must be non-null.
        this.mHandler.proceed();
    }

    @Override
    public void cancel() {
        this.mHandler.cancel();
    }
}
