package com.alibaba.wireless.launcher.biz.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.nav.Interceptor;

/**
 * Puts the link of the page a navigation starts from into the intent as "prev_url" (read by the
 * chat and other pages opened from it); it never ends the navigation.
 */
public class PrevUrlInterceptor implements Interceptor {

    public static final String PREV_URL = "prev_url";

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (intent == null || intent.hasExtra(PREV_URL) || !(context instanceof Activity)) {
            return false;
        }
        Intent from = ((Activity) context).getIntent();
        if (from == null) {
            return false;
        }
        // A web page holds its link in the "URL" extra, a page opened by navigation in its data.
        String prevUrl = from.getStringExtra("URL");
        if (TextUtils.isEmpty(prevUrl)) {
            prevUrl = from.getDataString();
        }
        if (!TextUtils.isEmpty(prevUrl)) {
            intent.putExtra(PREV_URL, prevUrl);
        }
        return false;
    }

    @Override
    public String getKey() {
        return "prev_url_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
