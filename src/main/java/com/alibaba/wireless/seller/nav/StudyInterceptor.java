/*
 * Intercepts navigation to the study seller-tab page. Instead of the page, it opens the app's home
 * screen with an implicit intent limited to this package and carrying the extra tag_skip =
 * tag_skip_study. URL matching works the same way as in BossHireInterceptor.
 */
package com.alibaba.wireless.seller.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.List;

public class StudyInterceptor implements Interceptor {

    private List<String> mUrl = new ArrayList<>();

    public StudyInterceptor () {
        // Only this http URL is listed; a URI matches if NTool.compareUrlWithOutSchema reports it
        // equal to this entry.
        mUrl.add("http://study.m.market.example/sellertab.html");
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        return handleUrl(context, uri, intent);
    }

    private boolean handleUrl(Context context, Uri uri, Intent intent) {
        if (isHireUrl(uri)) {
            Intent intentHome = new Intent("com.alibaba.wireless.seller.home");
            // setPackage keeps the implicit action from resolving to any component outside this
            // app.
            intentHome.setPackage(AppUtil.getPackageName());
            intentHome.putExtra("tag_skip", "tag_skip_study");
            // The activity is started from ApmManager's top activity, not from the context passed
            // to intercept.
            ApmManager.getTopActivity().startActivity(intentHome);
            return true;
        }
        return false;
    }

    private boolean isHireUrl(Uri uri) {
        for (String url : mUrl) {
            if (NTool.compareUrlWithOutSchema(uri.toString(), url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        return "study_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
