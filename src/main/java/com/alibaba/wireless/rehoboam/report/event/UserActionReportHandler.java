/*
 * A WindVane JS bridge plugin that handles the "report" action. It parses the JSON argument
 * string, resolves its eventType and passes url, cid and params to UserActionReportHelper. A
 * missing or empty cid uses the helper's default-cid overload.
 */
package com.alibaba.wireless.rehoboam.report.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.rehoboam.report.UserActionReportHelper;
import com.alibaba.wireless.rhbinterface.report.EventType;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;

public class UserActionReportHandler extends BaseAliWvApiPlugin {
    @Override
    public boolean execute(String action, String args, WVCallBackContext callBackContext) {
        // If the base plugin rejects the call, it stops here with false.
        if (!super.execute(action, args, callBackContext)) {
            return false;
        }
        // Other actions do nothing but still return true.
        if ("report".equals(action)) {
            // Empty args, or JSON that parses to null, skip reporting without an error.
            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = JSON.parseObject(args);
                EventType eventType = null == jsonObject ? null : parseEventType(jsonObject.getString("eventType"));
                if (null != jsonObject && null != eventType) {
                    if(!TextUtils.isEmpty(jsonObject.getString("cid"))){
                        // eventType must exactly match an EventType constant name. Any other value,
                        // including a missing one, is not reported.
                        UserActionReportHelper.report(jsonObject.getString("url"), eventType,
                                jsonObject.getString("cid"), jsonObject.getJSONObject("params"));
                    }else{
                        UserActionReportHelper.report(jsonObject.getString("url"), eventType, jsonObject.getJSONObject("params"));
                    }
                }
            }

        }
        return true;
    }

    /**
     * Returns null for a null name or for a string that matches no constant, so bad input is
     * dropped instead of throwing IllegalArgumentException.
     */
    private static EventType parseEventType(String name) {
        if (name == null) {
            return null;
        }
        try {
            return EventType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
