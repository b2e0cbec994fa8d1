/*
 * WindVane JS bridge plugin. After the base plugin accepts a call, the "refreshBottomBar" action
 * posts a RefreshInputHeaderEvent on the default EventBus.
 */
package com.alibaba.wireless.im.handler;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.im.service.event.RefreshInputHeaderEvent;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;

import de.greenrobot.event.EventBus;

public class WWChatPageHandler extends BaseAliWvApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        // A call the base plugin rejects returns false at once, before params are parsed.
        if (!super.execute(action, params, callbackContext)) {
            return false;
        }
        JSON.parseObject(params);
        if ("refreshBottomBar".equals(action)) {
            EventBus.getDefault().post(new RefreshInputHeaderEvent());
        }
        // Any other action that passes the base check is also reported as handled, although
        // nothing is posted for it.
        return true;
    }
}
