/*
 * Consumes navigation to a single file URL and opens the file-transfer screen for the account
 * named in the targetNick query parameter. The screen is opened on ApmManager's top activity, not
 * on the context passed in.
 */
package com.alibaba.wireless.im.init;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.List;

public class IMFileInterceptor implements Interceptor {

    private List<String> mUrl = new ArrayList<>();

    public IMFileInterceptor(){
        mUrl.add("http://newwangwang.m.1688.com/file");
    }
    @Override
    public boolean intercept(Context context, Uri from, Intent navOptions) {
        return handleUrl(context,from,navOptions);
    }

    private boolean handleUrl(Context context,Uri uri,Intent navOptions){

        if(isWWUrl(uri)){
            // The extras read next come from this parse of the query.
            NTool.parseUrlParam(uri.getQuery(), navOptions);
            Bundle bundle = navOptions.getExtras();
            if (bundle != null) {
                String loginId = bundle.getString("targetNick");
                // loginId is null when targetNick is absent, and it is passed on as it is.
                IMNavHelp.goFileTransport(ApmManager.getTopActivity(),loginId);
            }
            // A matching URL is consumed even when there are no extras and nothing is opened.
            return true;
        }
        return false;
    }

    private boolean  isWWUrl(Uri uri){
        for(String url : mUrl ){
            if(NTool.compareUrlWithOutSchema(uri.toString(),url)){
                return true;
            }
        }
        return false;
    }
    @Override
    public String getKey() {
        return "ww_file_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }
}
