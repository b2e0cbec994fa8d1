/*
 * A navigation interceptor registered as "RHB_System_Setting" that returns true for any URI whose
 * text contains "app-settings" and ignores the config it is given.
 */
package com.alibaba.wireless.rehoboam.runtime;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Interceptor;

public class SystemSettingInterceptor implements Interceptor {

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        // Matching is a plain substring test on the whole URI string.
        if(uri.toString().contains("app-settings")){
            return true;
        }
        return false;
    }

    @Override
    public String getKey() {
        return "RHB_System_Setting";
    }

    @Override
    public void setConfig(String s) {

    }
}
