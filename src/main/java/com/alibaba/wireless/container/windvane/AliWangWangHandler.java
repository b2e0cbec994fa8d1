package com.alibaba.wireless.container.windvane;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.event.callback.EventResult;
import com.alibaba.wireless.event.callback.IEventCallback;
import com.alibaba.wireless.event.service.EventService;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

/**
 * Forwards chat actions from the page to the "ww" event module.
 */
public class AliWangWangHandler extends BaseAliWvApiPlugin {

    /**
     * Module name attached to every DLog error below.
     */
    private final String log_Module = "com.alibaba.wireless.container"; /*日志模块名称*/

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        if(!super.execute(action, params, wvCallBackContext)){
            return false;
        }
        // open
        if("open".equals(action) || "openWW".equals(action)) {
            EventService.getInstance().callEvent(getContext(), "ww",action, params, new IEventCallback() {
                @Override
                public void callSuccess(EventResult result) {
                    JSAPIUtil.callbackSucess(wvCallBackContext,null);
                }

                @Override
                public void callFailed(EventResult result) {
                    JSAPIUtil.callbackfail(wvCallBackContext,null);
                    // Each failing action logs its own code: 22101 open, 22105 unread count, 22103
                    // send and 22104 login check.
                    DLog.e("openWW","22101",result.getResult(),"AliWangWangHandler",log_Module);
                }
            });

            return true;

            //获取未读消息数
        } else if("unReadMessage".equals(action)) {
            EventService.getInstance().callEvent(getContext(), "ww","unReadMessage", params, new IEventCallback() {
                @Override
                public void callSuccess(EventResult result) {
                    // The event result's data map becomes the success payload for the page.
                    JSAPIUtil.callbackSucess(wvCallBackContext,result.getDataMap());
                }

                // On failure nothing is sent to the page; only the error is logged.
                @Override
                public void callFailed(EventResult result) {
                    DLog.e("unReadMessage","22105",result.getResult(),"AliWangWangHandler",log_Module);
                }
            });

            return true;
        }else if("sendMessage".equals(action)){
            //sendMessage
            EventService.getInstance().callEvent(getContext(), "ww","sendMessage", params, new IEventCallback() {
                @Override
                public void callSuccess(EventResult result) {
                    JSAPIUtil.callbackSucess(wvCallBackContext,null);
                }

                @Override
                public void callFailed(EventResult result) {
                    JSAPIUtil.callbackfail(wvCallBackContext,null);
                    DLog.e("sendMessage","22103",result.getResult(),"AliWangWangHandler",log_Module);
                }
            });

            return true;
        }else if("isLogin".equals(action)){
            //isLogin
            EventService.getInstance().callEvent(getContext(), "ww","isLogin", params, new IEventCallback() {
                @Override
                public void callSuccess(EventResult result) {
                    // The login state reaches the page through the data map of the result.
                    JSAPIUtil.callbackSucess(wvCallBackContext,result.getDataMap());
                }

                @Override
                public void callFailed(EventResult result) {
                    JSAPIUtil.callbackfail(wvCallBackContext,null);
                    DLog.e("sendMessage","22104",result.getResult(),"AliWangWangHandler",log_Module);
                }
            });

            return true;
        }
        // Actions not listed above are not handled here.
        return false;
    }
}
