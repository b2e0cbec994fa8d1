/*
 * Web bridge plugin that turns page calls and page pauses into EventBus events. After the base
 * plugin accepts a call, the markReaded action posts an AIAssistReadEvent on the default bus.
 * Every pause posts an AIAssistantBubbleEvent, so subscribers react without holding a reference to
 * this plugin.
 */
package com.alibaba.wireless.seller.home.homepage.handler;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.seller.event.AIAssistReadEvent;
import com.alibaba.wireless.seller.event.AIAssistantBubbleEvent;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;

import de.greenrobot.event.EventBus;

public class AiAssistHandler extends BaseAliWvApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!super.execute(action, params, callback)) {
            return false;
        }

        JSON.parseObject(params);

        if ("markReaded".equals(action)) {
            EventBus.getDefault().post(new AIAssistReadEvent());
        }
        // Any other action the base accepts still returns true, with no event posted.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new AIAssistantBubbleEvent());
    }
}
