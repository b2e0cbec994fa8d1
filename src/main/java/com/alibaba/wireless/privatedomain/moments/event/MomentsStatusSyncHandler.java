/*
 * Relays a "sync" call from the page to native listeners by posting a StatusSyncEvent on the
 * default EventBus, then acknowledges with an empty success callback. Params carry an "id" object
 * that names one field and a "syncData" object.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.windvane.AliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class MomentsStatusSyncHandler extends AliWvApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext wvCallBackContext) {
        JSONObject paramApi = JSON.parseObject(params);
        if ("sync".equals(action)) {
            String field = "";
            String fieldValue = "";
            // Only the last entry of "id" survives the loop; e.g. {"id":{"offerId":"123"}} gives
            // field "offerId" and value "123", and an empty id leaves both as "". A non-string
            // value fails the cast with ClassCastException.
            for (Map.Entry<String, Object> entry : paramApi.getJSONObject("id").entrySet()) {
                field = entry.getKey();
                fieldValue = (String) entry.getValue();
            }
            EventBus.getDefault().post(new StatusSyncEvent(field, fieldValue, (JSONObject) paramApi.get("syncData")));
            JSAPIUtil.callbackSucess(wvCallBackContext, null);
        }
        // Returns true for every action, including unknown ones.
        return true;
    }
}
