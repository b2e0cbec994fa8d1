/*
 * Routes navigations whose URL contains the magic-map index page to an activity action inside this
 * app, copying the URL's query parameters into the intent as extras. Before launching, it checks
 * whether the dynamic feature module "dynamic_magic_map" is loaded. If it is, the activity starts
 * directly; otherwise the intent goes to the installer together with a list holding only that
 * module name. Returning true tells the caller that the navigation was handled here.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.util.WVUrlUtil;

import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.taobao.application.common.ApmManager;

import java.net.URLDecoder;
import java.util.Collections;

public class MagicMapInterceptor implements Interceptor {
    private final static String MAGIC_MAP_BASE_URL = "https://magicmap.m.1688.com/index.html";

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {

        String uriStr = uri.toString();
        // This is a substring test, so the base URL matches with any query or fragment after it,
        // or even when it is embedded inside another string.
        if (uriStr.contains(MAGIC_MAP_BASE_URL)) {

            NTool.parseUrlParam(NTool.getQuery(uriStr), intent);
            intent.setAction("com.alibaba.wireless.magicmap.DemoActivity");
            intent.setPackage(context.getPackageName());
            // Only when contentUrl is present is it decoded and its wh_pid read; either of the two
            // listed ids makes the activity start in a new task and clear whatever sits above an
            // existing instance.
            if(uri.getQueryParameterNames().contains("contentUrl")){


                String contentUrl = URLDecoder.decode(uri.getQueryParameter("contentUrl"));
                String pid = WVUrlUtil.getParamVal(contentUrl,"wh_pid");
                if("2943932".equals(pid) || "2772775".equals(pid) ){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
            // Starting an activity from a non-Activity context needs NEW_TASK, and the same test
            // decides below which context the installer receives.
            boolean isActivity = context instanceof Activity;
            if (!isActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // check dynamic feature
            if(CigsawInstaller.INSTANCE.moduleLoaded("dynamic_magic_map")){
                context.startActivity(intent);
            } else {
                if(!isActivity){
                    context = ApmManager.getTopActivity();
                }
                CigsawInstaller.INSTANCE.installAndIntent(context,
                        Collections.singletonList("dynamic_magic_map"),
                        intent);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getKey() {
        return "magic_map";
    }

    @Override
    public void setConfig(String config) {

    }
}
