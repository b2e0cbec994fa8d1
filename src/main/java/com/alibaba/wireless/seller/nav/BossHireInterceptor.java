/*
 * Navigation interceptor that replaces one fixed web page with a native dialog. intercept passes
 * the URI to handleUrl, which checks it against the URL list filled in the constructor. On a match
 * it shows HireDialog on the activity returned by ApmManager.getTopActivity and returns true to
 * claim the navigation; otherwise it returns false.
 */
package com.alibaba.wireless.seller.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.seller.home.homepage.widget.HireDialog;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.List;

public class BossHireInterceptor implements Interceptor {

    /**
     * Holds the only URL that triggers the dialog; it is filled once in the constructor and never
     * changed.
     */
    private List<String> mUrl = new ArrayList<>();

    public BossHireInterceptor () {
        mUrl.add("https://show.market.example/live/activity/telqomdu.html?__pageId__=234494");
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        return handleUrl(context, uri, intent);
    }

    private boolean handleUrl(Context context, Uri uri, Intent intent) {
        if (isHireUrl(uri)) {
            new HireDialog(ApmManager.getTopActivity()).show();
            return true;
        }
        return false;
    }

    private boolean isHireUrl(Uri uri) {
        for (String url : mUrl) {
            // Each entry is compared with the full string form of the incoming URI, and the first
            // match ends the loop.
            if (NTool.compareUrlWithOutSchema(uri.toString(), url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        return "hire_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
