/*
 * Forwards a WindVane JS bridge call to the event plugin registered under DownloadFilePlugin.NAME,
 * passing the action and raw params through unchanged. It then relays the plugin's outcome to the
 * page: the success data map on success, or the result on failure.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.wireless.event.callback.EventResult;
import com.alibaba.wireless.event.callback.IEventCallback;
import com.alibaba.wireless.event.service.EventService;
import com.alibaba.wireless.windvane.AliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

public class DownloadFileHandler extends AliWvApiPlugin {

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        // The plugin may answer after execute has returned, so the WVCallBackContext is captured
        // as final for the anonymous listener.
        EventService.getInstance().callEvent(getContext(), DownloadFilePlugin.NAME,
                action, params, new IEventCallback() {
            @Override
            public void callSuccess(EventResult eventResult) {
                JSAPIUtil.callbackSucess(wvCallBackContext, eventResult.getDataMap());
            }

            @Override
            public void callFailed(EventResult eventResult) {
                JSAPIUtil.callbackfail(wvCallBackContext, eventResult.getResult());
            }
        });

        return false;
    }
}
