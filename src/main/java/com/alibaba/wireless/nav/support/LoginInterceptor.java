package com.alibaba.wireless.nav.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.pojo.DomainInfo;
import com.alibaba.wireless.user.AliMemberHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for sign-in before a page whose domain the "domConf" config marks as needing it: while
 * the user is signed out such a link starts the login and ends the navigation.
 */
public class LoginInterceptor extends SpaceXClient implements Interceptor {

    private final List<DomainInfo> mDomains = new ArrayList<DomainInfo>();

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (!needLogin(uri) || AliMemberHelper.getService().isLogin()) {
            return false;
        }
        AliMemberHelper.getService().login(true);
        return true;
    }

    private boolean needLogin(Uri uri) {
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        synchronized (mDomains) {
            for (DomainInfo info : mDomains) {
                if (info.getIsLogin() && host.equalsIgnoreCase(info.getDomain())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        return "login_interceptor";
    }

    /**
     * The config as JSON text: an array of {domain, isLogin}.
     */
    @Override
    public void setConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            parseConfig(JSON.parseArray(config));
        }
    }

    @Override
    protected void parseConfig(JSON data) {
        if (!(data instanceof JSONArray)) {
            return;
        }
        List<DomainInfo> domains = JSON.parseArray(data.toJSONString(), DomainInfo.class);
        if (domains == null) {
            return;
        }
        synchronized (mDomains) {
            mDomains.clear();
            mDomains.addAll(domains);
        }
    }
}
