/*
 * Navigation interceptor that catches a fixed list of login URLs, compared through
 * NTool.compareUrlWithOutSchema, and starts the member service's login(true) flow instead. Any
 * other URI is left alone and the method returns false. UserIniter registers it with the navigator
 * under its key.
 */
package com.alibaba.wireless.common.user.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.user.AliMemberHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginInterceptor implements Interceptor {
    private List<String> mUrl = new ArrayList<String>();

    public LoginInterceptor() {
        // The only entry put in the list; isLoginUrl checks every entry, so more URLs can be added
        // here.
        mUrl.add("https://login.m.1688.com/index");
    }

    @Override
    public String getKey() {
        return "seller_login_interceptor";
    }

    @Override
    public void setConfig(String config) {
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        return handleUrl(context, uri, intent);
    }

    private boolean handleUrl(Context context, Uri uri, Intent intent) {
        if (isLoginUrl(uri)) {
            // Uses handleCancel true, so the saved-account and single-sign-on branches of
            // login(boolean) apply.
            AliMemberHelper.getService().login(true);
            return true;
        } else {
            return false;
        }
    }

    private boolean isLoginUrl(Uri uri) {
        for (String url : mUrl) {
            if (NTool.compareUrlWithOutSchema(uri.toString(), url)) {
                return true;
            }
        }
        return false;
    }
}
