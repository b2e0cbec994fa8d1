package com.alibaba.wireless.launcher.biz.imvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;

/**
 * Navigation interceptor of the video chat room.
 * No link of the app is taken by it: every link is handed on to the next interceptor.
 */
public class VideoChatInterceptor implements Interceptor {

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        return false;
    }

    @Override
    public String getKey() {
        return "video_chat_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
