package com.alibaba.wireless.windvane.lite.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;

/**
 * Navigation interceptor of the WindVane Lite web container.
 * No link of the app is taken by it: every link is handed on to the next interceptor.
 */
public class AliWVLiteInterceptor implements Interceptor {

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        return false;
    }

    @Override
    public String getKey() {
        return "wv_lite_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
