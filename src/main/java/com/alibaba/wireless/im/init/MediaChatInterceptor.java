/*
 * Turns media-call home URLs into an in-app call. The query is copied into extras, then camera and
 * microphone permissions are requested with a shown rationale. On grant, the call-selection
 * activity is started, after first installing its dynamic feature module if that module is not
 * loaded. On denial, handling is passed to PermissionHelper. A matching URL is consumed whatever
 * the permission outcome.
 */
package com.alibaba.wireless.im.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.message.kit.util.Env;
import com.taobao.message.uikit.permission.PermissionHelper;
import com.taobao.runtimepermission.PermissionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaChatInterceptor implements Interceptor {

    private List<String> mUrl = new ArrayList<>();

    public MediaChatInterceptor() {
        mUrl.add("https://pre-air.1688.com/kapp/fastx/wangwang-rtc/home");
        mUrl.add("https://air.1688.com/kapp/fastx/wangwang-rtc/home");
    }

    @Override
    public String getKey() {
        return "media_chat_interceptor";
    }

    @Override
    public void setConfig(String s) {

    }

    @Override
    public boolean intercept(Context context, Uri from, Intent navOptions) {
        return handleUrl(context, from, navOptions);
    }

    private boolean handleUrl(Context context, Uri uri, Intent navOptions) {
        if (isMediaUrl(uri)) {
            NTool.parseUrlParam(uri.getQuery(), navOptions);
            Bundle bundle = navOptions.getExtras();
            if (bundle != null) {
                // The same permission array drives the request, the rationale text and the denial
                // handler.
                final String[] permissions = getPermissions();

                PermissionUtil.buildPermissionTask(context, permissions)
                        .setRationalStr(PermissionHelper.getRelationStr(Env.getApplication(), permissions, "当您使用音视频通话时需要获取下列权限"))
                        .setBizName("message_chat")
                        .setShowRational(true)
                        .setTaskOnPermissionGranted(new Runnable() {
                            @Override
                            public void run() {
                                // toLoginId is read only once permission is granted, from the
                                // bundle captured when the URL was parsed.
                                String toId = bundle.getString("toLoginId");
                                mediaRemoteModuleCheckAndNav(context, toId);

                            }
                        }).setTaskOnPermissionDenied(new Runnable() {
                    @Override
                    public void run() {
                        PermissionHelper.onPermissionDenied(context, permissions);
                    }
                }).execute();
            }
            // true is returned as soon as the permission task is started, before the user has
            // answered.
            return true;
        }
        return false;
    }

    /**
     * Returns a new array on each call, holding camera and audio recording.
     */
    public static String[] getPermissions() {
        return new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    }

    private boolean isMediaUrl(Uri uri) {
        for (String url : mUrl) {
            if (NTool.compareUrlWithOutSchema(uri.toString(), url)) {
                return true;
            }
        }
        return false;
    }


    /**
     * The intent targets this app's own package by action name, so it resolves only to an activity
     * declared in this app, including one from the dynamic module.
     */
    private void mediaRemoteModuleCheckAndNav(Context context, String toId) {
        Intent intent = new Intent();
        intent.setAction("com.alibaba.wireless.action.MediaChatSelectActivity");
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra_open_type", "CALL");
        intent.putExtra("targetLoginId", toId);
        // When the module is loaded, the activity starts directly with its transition animation
        // switched off. The cast needs context to be an Activity.
        if (CigsawInstaller.INSTANCE.moduleLoaded("dynamic_imvideo")) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            // Otherwise an analytics event is recorded, and the same intent is handed to
            // installAndIntent together with the module name.
            DataTrack.getInstance().customEvent("RemoteModuleNeedInstallWhenEnterMediaChat");
            CigsawInstaller.INSTANCE.installAndIntent(context
                    , Collections.singletonList("dynamic_imvideo")
                    , intent);
        }
    }

}
