package com.alibaba.wireless.privatedomain.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.privatedomain.home.MomentsActivity;

/**
 * Opens the private-domain home link (the one the purchase tool bridge falls back to: host
 * "moments." of the marketplace's mobile domain, path /index.htm) in the native moments screen:
 * the link goes as extra "URL" and its "selectedType" picks the tab, as MomentsActivity reads them.
 */
public class PrivatePurchaseInterceptor implements Interceptor {

    private static final String HOST_PREFIX = "moments.";
    private static final String PATH = "/index.htm";

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (!shouldIntercept(context, uri, intent)) {
            return false;
        }
        Intent moments = intent == null ? new Intent() : new Intent(intent);
        moments.setClass(context, MomentsActivity.class);
        moments.putExtra("URL", uri.toString());
        String selectedType = uri.getQueryParameter("selectedType");
        if (selectedType != null) {
            moments.putExtra("selectedType", selectedType);
        }
        if (!(context instanceof Activity)) {
            moments.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(moments);
        return true;
    }

    @Override
    public boolean shouldIntercept(Context context, Uri uri, Intent intent) {
        return context != null && uri != null && uri.isHierarchical() && uri.getHost() != null
                && uri.getHost().startsWith(HOST_PREFIX)
                && PATH.equals(uri.getPath());
    }

    @Override
    public String getKey() {
        return "private_purchase_interceptor";
    }

    @Override
    public void setConfig(String config) {
    }
}
