package com.taobao.android.abilitykit.message;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.util.AppUtil;

/**
 * Messages to the abilities of rendered pages: sent in the app as a local broadcast
 * (ACTION_MESSAGE, extras "eventName" and "args" as JSON text).
 */
public class AbilityMsgCenterHelper {
    public static final String ACTION_MESSAGE = "com.taobao.android.abilitykit.MESSAGE";

    public static void sendMessage(String eventName, JSONObject args) {
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.putExtra("eventName", eventName);
        intent.putExtra("args", args == null ? "{}" : args.toJSONString());
        LocalBroadcastManager.getInstance(AppUtil.getApplication()).sendBroadcast(intent);
    }
}
