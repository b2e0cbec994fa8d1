package com.alibaba.wireless.windvane.forwing.jsapi;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.wireless.windvane.forwing.model.EventModel;

import de.greenrobot.event.EventBus;

/**
 * JS bridge handler "AliPage": tells the native screen that hosts the page what the page asks of
 * it. "newListenBack" (data {"isListen":true|false}) says whether the page listens to the back key;
 * the web screens take it as an EventModel from the event bus, keyed by the page's web view.
 */
public class AliPageHandler extends WVApiPlugin {
    public static final String ACTION_NEW_LISTEN_BACK = "newListenBack";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!ACTION_NEW_LISTEN_BACK.equals(action)) {
            return false;
        }
        // One instance serves every page, so the web view is the caller's, not the last one set up.
        int webKey = callback.getWebview() == null ? 0 : callback.getWebview().hashCode();
        EventBus.getDefault().post(new EventModel(action, params, webKey));
        callback.success();
        return true;
    }
}
