package com.alibaba.wireless.windvane.jsapi;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.wireless.windvane.forwing.model.EventModel;

import de.greenrobot.event.EventBus;

/**
 * JS bridge handler "AliPullToRefresh": the page drives the pull-to-refresh of the screen that
 * hosts it. "enablePullToRefresh" (data {"enable":true|false}) turns pulling on or off,
 * "refreshSuccess" ends a refresh. The web screens take them as EventModel from the event bus,
 * keyed by the page's web view.
 */
public class AliPullToRefreshHandler extends WVApiPlugin {
    public static final String ACTION_ENABLE = "enablePullToRefresh";
    public static final String ACTION_REFRESH_SUCCESS = "refreshSuccess";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!ACTION_ENABLE.equals(action) && !ACTION_REFRESH_SUCCESS.equals(action)) {
            return false;
        }
        int webKey = callback.getWebview() == null ? 0 : callback.getWebview().hashCode();
        EventBus.getDefault().post(new EventModel(action, params, webKey));
        callback.success();
        return true;
    }
}
