package com.alibaba.wireless.launcher.biz.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Interceptor;

/**
 * Debug builds only: logs each link that navigation opens, with the extras it carries, and
 * hands it on.
 */
public class DebugInterceptor implements Interceptor {

    private static final String TAG = "NavDebug";

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        Log.d(TAG, "nav to " + uri + (intent != null && intent.getExtras() != null
                ? " extras " + intent.getExtras() : ""));
        return false;
    }

    @Override
    public String getKey() {
        return "debug_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
