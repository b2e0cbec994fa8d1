package com.alibaba.wireless;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.container.prefetch.nav.PrefetchInterceptor;
import com.alibaba.wireless.popwindow.core.PopPageWindow;
import com.taobao.application.common.ApmManager;

/**
 * Shows pop-window links (the hosts of {@link PopWindowInterceptor.Window}) in a pop page over
 * the current screen instead of opening a page; the link's "version" query picks how.
 */
public class PopWindowCoreInterceptor extends PrefetchInterceptor {

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (!isPopWindowUri(uri)) {
            return false;
        }
        beforeDispatch(context, uri, intent);
        return dispatchToPopWindow(context, uri, intent, uri.getQueryParameter("version"));
    }

    private boolean isPopWindowUri(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        for (PopWindowInterceptor.Window window : PopWindowInterceptor.Window.values()) {
            if (window != PopWindowInterceptor.Window.NULL && window.isMatchHost(uri)) {
                return true;
            }
        }
        return false;
    }

    protected void beforeDispatch(Context context, Uri uri, Intent intent) {
        beforeOpenNative(context, uri, intent);
    }

    /**
     * Shows links of any version but "1.0" in the pop page window.
     *
     * @return false when the link was not shown here
     */
    protected boolean dispatchToPopWindow(Context context, Uri uri, Intent intent, String version) {
        if ("1.0".equals(version)) {
            return false;
        }
        Activity activity = context instanceof Activity ? (Activity) context : ApmManager.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        PopPageWindow.newInstance(activity, uri.toString()).start();
        return true;
    }

    @Override
    public String getKey() {
        return "pop_window_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
