package com.alibaba.wireless.windvane.jsapi;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * Base of the app's JS bridge handlers. A handler first asks this class, which accepts the call
 * only while the handler is attached to a page (it has the page's context); a detached handler
 * leaves the call unhandled.
 */
public class BaseAliWvApiPlugin extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return mContext != null;
    }
}
