package com.alibaba.wireless.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A navigation interceptor registered with Navn under its key. intercept returns true when it
 * has handled the link itself, which ends the navigation.
 */
public interface Interceptor {

    boolean intercept(Context context, Uri uri, Intent intent);

    String getKey();

    void setConfig(String config);

    /**
     * Whether the link is one this interceptor would take, without acting on it.
     */
    default boolean shouldIntercept(Context context, Uri uri, Intent intent) {
        return false;
    }
}
