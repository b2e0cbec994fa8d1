package com.alibaba.wireless.im.init;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;

/**
 * Navigation interceptor the IM start registers for links opened from chats. Nothing in the app
 * tells which links it takes, so it takes none and every link goes on to its page.
 */
public class IMOutLinkInterceptor implements Interceptor {

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        return false;
    }

    @Override
    public String getKey() {
        return "im_out_link_interceptor";
    }

    @Override
    public void setConfig(String config) {
    }
}
