/*
 * Wraps the com.uc.webview.export SslErrorHandler as ISslErrorHandler so the proxy can proceed or
 * cancel; both calls forward without checks.
 */
package com.alipay.android.msp.ui.webview.uc;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.ui.webview.web.ISslErrorHandler;
import com.uc.webview.export.SslErrorHandler;

class UCSslErrorHandler implements ISslErrorHandler{

    private SslErrorHandler  mHandler;

    static {
        Dog.watch(225, "com.alipay.android.app:minipaysdk");
    }

    public UCSslErrorHandler(SslErrorHandler handler){
        this.mHandler = handler;
    }

    @Override
    public void proceed() {
        // The handler must be non-null, because there is no guard.
        mHandler.proceed();
    }

    @Override
    public void cancel() {
        mHandler.cancel();
    }
}
