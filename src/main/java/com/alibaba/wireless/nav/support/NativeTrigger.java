/*
 * Plugs native-page navigation into the navigator's Trigger contract and its remote-config client.
 * Every launch, pre-open hook, URL-map lookup and config call is forwarded to one
 * BaseNativeTrigger, which holds the logic and state. Config pushed through the inherited SpaceX
 * listener reaches that delegate via parseConfig and then setJSONConfig. The constructor also
 * registers a NavMonitor collect action, so a diagnostics dump can include the current native URL
 * maps.
 */
package com.alibaba.wireless.nav.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.nav.NavMonitor;
import com.alibaba.wireless.nav.Trigger;
import com.alibaba.wireless.nav.pojo.UrlMap;

public class NativeTrigger extends SpaceXClient implements Trigger {

    private static final String TAG = "NativeTrigger";

    private final BaseNativeTrigger mBaseTrigger;

    public NativeTrigger() {
        this(new BaseNativeTrigger());
    }

    public NativeTrigger(BaseNativeTrigger baseTrigger) {
        //注册手动收集信息
        NavMonitor.instance().register(new NavMonitor.NavCollectAction() {
            @Override
            public String collect() {
                // Serialized at collect time from NativeUrlManager's snapshot copy, so the dump
                // shows the maps as they are when the monitor runs, not as they were at
                // construction.
                return JSON.toJSONString(NativeUrlManager.getInstance().getUrlMaps());
            }

            @Override
            public String actionName() {
                return "mNativeMap";
            }
        });
        mBaseTrigger = baseTrigger;
    }

    @Override
    public void triggerActivity(final View view, final Context context, final Uri uri, final Intent intent) {
        mBaseTrigger.triggerActivity(view, context, uri, intent);
    }

    @Override
    public void triggerActivityForResult(Context context, Uri uri, Intent intent, int requestCode) {
        mBaseTrigger.triggerActivityForResult(context, uri, intent, requestCode);
    }

    protected void beforeOpenNative(Context context, Uri uri, Intent intent) {
        mBaseTrigger.beforeOpenNative(context, uri, intent);
    }

    protected void beforeOpenH5(Context context, Uri uri, Intent intent) {
        mBaseTrigger.beforeOpenH5(context, uri, intent);
    }

    protected void openWithWindvan(Context context, Uri uri, Intent intent) {
        mBaseTrigger.openWithWindVane(context, uri, intent, -1);
    }

    protected UrlMap getUrlMap(String url) {
        return mBaseTrigger.getUrlMap(url);
    }

    @Override
    protected void parseConfig(JSON data) {
        // A null push is dropped, so the delegate never receives a null config and keeps what it
        // last applied.
        if (data != null) {
            setJSONConfig(data);
        }
    }

    @Override
    public void setConfig(String data) {
        mBaseTrigger.setConfig(data);
    }

    @Override
    public void setJSONConfig(JSON data) {
        mBaseTrigger.setJSONConfig(data);
    }
}
