/*
 * Catches navigation to a fixed set of URLs whose pages live in dynamically delivered modules, and
 * installs those modules before opening the page. intercept compares the URI, ignoring scheme,
 * against each known URL in turn and maps the first match to one module name or a list of them.
 * The two helpers return false when the modules are already loaded, so navigation carries on
 * normally; otherwise they give an Activity, the module list and the URI to CigsawInstaller to
 * install and then navigate, and return true. When no Activity is available they log and show a
 * toast, yet still return true.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.application.common.ApmManager;
import com.taobao.tao.log.TLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DynamicDownloadInterceptor implements Interceptor {
    @Override
    public boolean intercept(Context context, Uri uri, Intent extras) {
        // Branches are tried top to bottom and the first match decides the modules, e.g. a match
        // on the publishmoments URL needs only dynamic_video_tool.
        if (NTool.compareUrlWithOutSchema(uri.toString(),
                "https://publishmoments.m.mall.example/index.htm")) {
            return commonInstallAndNav(context, uri, extras, "dynamic_video_tool");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "http://pickgoods.m.mall.example/public.htm")) {
            return commonInstallAndNav(context, uri, extras, "dynamic_video_tool");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "http://mangerVideo.m.mall.example/index.html")) {
            return commonInstallAndNav(context, uri, extras, "dynamic_video_tool");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "https://aliwoodtemplatelist.m.mall.example/aliwoodtemplatelist.html")) {
            return commonInstallAndNav(context, uri, extras, "dynamic_video_tool");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "http://publishmanage.m.mall.example/publishmanage.html")) {
            return commonInstallAndNav(context, uri, extras, "dynamic_video_tool");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "https://newLivePublish.m.mall.example/newLivePublish.htm")) {
            // This page depends on two modules, so it goes through the list variant and both are
            // installed together.
            return commonInstallModulesAndNav(context, uri, extras, new ArrayList<>(Arrays.asList("sdk_dynamic_flutter", "sdk_dynamic_artc")));
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "https://flutter.m.mall.example/?un_flutter=true&flutter_path=productsSelectionRecordingPage")) {
            return commonInstallModulesAndNav(context, uri, extras, new ArrayList<>(Arrays.asList("sdk_dynamic_flutter", "dynamic_video_tool")));
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "https://flutter.m.mall.example")) {
            return commonInstallAndNav(context, uri, extras, "sdk_dynamic_flutter");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "https://livevideo.m.mall.example/index.html")){
            return commonInstallAndNav(context, uri, extras, "sdk_dynamic_artc");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "http://live.m.mall.example")) {
            return commonInstallAndNav(context, uri, extras, "sdk_dynamic_artc");
        } else if (NTool.compareUrlWithOutSchema(uri.toString(),
                "https://mediabrowser.mall.example/index.htm?photoMax=9&actionName=wwAlbum")) {
            return commonInstallAndNav(context, uri, extras, "sdk_dynamic_taopai");
        }

        // No known URL matched, so this interceptor does not handle the navigation.
        return false;
    }

    private boolean commonInstallAndNav(Context context, Uri uri,
            Intent extras, String moduleName) {
        // A loaded module means the page can open directly; returning false lets navigation go on
        // without an install.
        if (CigsawInstaller.INSTANCE.moduleLoaded(moduleName)) {
            return false;
        }
        // The passed context is used when it is an Activity; otherwise the top Activity reported
        // by ApmManager hosts the install.
        Activity topActivity = ApmManager.getTopActivity();
        if (context != null && context instanceof Activity) {
            topActivity = (Activity) context;
        }
        if (topActivity != null) {
            // The installer is given the URI and navigates after installing; extras is not passed
            // along.
            CigsawInstaller.INSTANCE.installAndNav(
                    topActivity,
                    Collections.singletonList(moduleName),
                    uri);
            // Records an on-demand install event tagged with the module name.
            DataTrack.getInstance().customEvent("CigsawInstallModuleOnDemand", moduleName);
        } else {
            // With no Activity to host the install, the user gets a retry toast, and true is still
            // returned, so the navigation is consumed and nothing opens.
            TLog.loge("dynamic feature", "DynamicDownloadInterceptor", "activity is null");
            ToastUtil.showToast("功能加载中，请稍后重试...");
        }
        return true;
    }

    private boolean commonInstallModulesAndNav(Context context, Uri uri,
                                               Intent extras, List<String> moduleList) {
        // The whole list is checked in one call; if it reports loaded, navigation continues
        // without an install.
        if (CigsawInstaller.INSTANCE.moduleLoaded(moduleList)) {
            return false;
        }
        Activity topActivity = ApmManager.getTopActivity();
        if (context != null && context instanceof Activity) {
            topActivity = (Activity) context;
        }
        if (topActivity != null) {
            CigsawInstaller.INSTANCE.installAndNav(
                    topActivity,
                    moduleList,
                    uri);
            // The event payload is the list's toString, e.g. "[sdk_dynamic_flutter,
            // sdk_dynamic_artc]".
            DataTrack.getInstance().customEvent("CigsawInstallModuleOnDemand", moduleList.toString());
        } else {
            TLog.loge("dynamic feature", "DynamicDownloadInterceptor", "activity is null");
            ToastUtil.showToast("功能加载中，请稍后重试...");
        }
        return true;
    }

    @Override
    public String getKey() {
        return "dynamic_downloads";
    }

    @Override
    public void setConfig(String s) {

    }
}
