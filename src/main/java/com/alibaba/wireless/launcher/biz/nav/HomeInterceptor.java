/*
 * Catches navigation to four home-page URLs and starts either the search input or the seller home
 * screen in this app, chosen by the URI's tag_skip query parameter. The URL list is filled once in
 * the constructor and matched by comparing without scheme. A match always starts an activity and
 * returns true; any other URI returns false.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;

import java.util.ArrayList;
import java.util.List;

public class HomeInterceptor implements Interceptor {

    private static final String HOME_LST_URL = "http://home.m.outlet.example/index.htm";
    private static final String HOME_URL = "http://home.m.mall.example/index.htm";
    private static final String WAP_HOME = "http://m.mall.example";
    private static final String WAP_HOME_INDEX = "http://m.mall.example/index.html";


    /**
     * Filled once in the constructor and only read afterwards, by isHomeUri.
     */
    private List<String> mHomeUrl = new ArrayList<>(4);

    public HomeInterceptor() {
        mHomeUrl.add(HOME_LST_URL);
        mHomeUrl.add(HOME_URL);
        mHomeUrl.add(WAP_HOME);
        mHomeUrl.add(WAP_HOME_INDEX);
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (isHomeUri(uri)) {
            String tagSkip = uri.getQueryParameter("tag_skip");
            // A missing or empty tag_skip becomes tag_skip_home, so a bare home URL opens the
            // seller home screen.
            if (TextUtils.isEmpty(tagSkip)){
                tagSkip = "tag_skip_home";
            }
            if ("tag_skip_search".equals(tagSkip)) {
                // Copying the incoming intent keeps its extras and flags; only the action is
                // changed.
                Intent searchIntent = new Intent(intent);
                searchIntent.setAction("android.alibaba.action.search.input");
                if (!(context instanceof Activity)) {
                    searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(searchIntent);
                return true;
            } else {
                // The copy keeps the incoming extras and gains tag_skip, plus identity when the
                // URI carries one.
                Intent newIntent = new Intent(intent);
                newIntent.setAction("com.alibaba.wireless.seller.home");
                newIntent.setPackage(context.getPackageName());
                newIntent.putExtra("tag_skip", tagSkip);
                // call intent传递身份信息
                String identity = uri.getQueryParameter("identity");
                if (!TextUtils.isEmpty(identity)) {
                    newIntent.putExtra("identity", identity);
                }
                newIntent.setPackage(context.getPackageName());
                // setFlags drops any flags copied from the incoming intent and keeps only
                // CLEAR_TOP; NEW_TASK is added after for non-Activity contexts.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (!(context instanceof Activity)) {
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(newIntent);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first listed URL that matches without scheme, false when none does.
     */
    private boolean isHomeUri(Uri uri){
        for (String host : mHomeUrl){
            if (NTool.compareUrlWithOutSchema(uri.toString(), host)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        return "home_interceptor";
    }

    @Override
    public void setConfig(String s) {
        
    }
}
