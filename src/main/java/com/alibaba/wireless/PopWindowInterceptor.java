/*
 * Extends the core pop-window interceptor with two hooks. After dispatch, a version "1.0" request
 * that the parent did not show falls back to NavPopWindowDispatch_V1. Before dispatch, an encoded
 * contentUrl query parameter can start a schedule trigger. The nested Window enum pairs each
 * window type with a URL prefix and tests URIs against it.
 */
package com.alibaba.wireless;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.popwindow.dispatch.NavPopWindowDispatch_V1;
import com.alibaba.wireless.schedule.trigger.ScheduleTriggerManager;

public class PopWindowInterceptor extends PopWindowCoreInterceptor {

    public enum Window{
        NULL(-1, ""),
        POP_WINDOW(1, "http://popups.m.shop.example/index.htm"),
        FLOAT_CELL(2, "http://floatcell.m.shop.example/index.htm"),
        BOTTOM_SHEET(3, "http://semifloat.m.shop.example/index.htm");
        private final String host;
        private final int type;

        Window(int type,String host){
            this.type = type;
            this.host = host;
        }
        public boolean isMatchHost(Uri uri){
            String u = null;
            if("http".equals(uri.getScheme())){
                u = uri.toString().toLowerCase().replaceFirst("http://","");
            }else if("https".equals(uri.getScheme())){
                u = uri.toString().toLowerCase().replaceFirst("https://","");
            }
            if(u == null){
                return false;
            }
            return u.startsWith(host.toLowerCase().replaceFirst("http://",""));
        }
    }

    @Override
    protected boolean dispatchToPopWindow(Context context, Uri uri, Intent intent,String version) {
        boolean shown = super.dispatchToPopWindow(context, uri, intent,version);
        // The fallback runs only when the parent showed nothing, and this method then reports true
        // without checking the V1 dispatch.
        if(!shown &&"1.0".equals(version)){
            new NavPopWindowDispatch_V1().dispatch(context,uri,intent);
            return true;
        }
        return shown;
    }

    @Override
    protected void beforeDispatch(Context context, Uri uri, Intent intent) {
        super.beforeDispatch(context, uri, intent);
        // Prefetch happens only when mtopPrefetch is exactly "1" and contentUrl is non-empty.
        // Decode or trigger errors are logged and swallowed so the normal dispatch still proceeds.
        if ("1".equals(uri.getQueryParameter("mtopPrefetch"))) {
            String contentUrl = uri.getQueryParameter("contentUrl");
            if (!TextUtils.isEmpty(contentUrl)) {
                try {
                    contentUrl = Uri.decode(contentUrl);
                    ScheduleTriggerManager.navStartTrigger(Uri.parse(contentUrl), intent);
                } catch (Exception e) {
                    Log.e("PopWindowInterceptor", "intercept: mtopPrefetch: ", e);
                }
            }
        }
    }
}
