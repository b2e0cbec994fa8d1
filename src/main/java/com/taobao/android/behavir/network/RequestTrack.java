package com.taobao.android.behavir.network;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLog;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Records how a behaviour request ended: its API, return code and the request's extra info.
 */
public class RequestTrack {
    private static final String TAG = "RequestTrack";

    public static void commitState(MtopResponse response, JSONObject otherInfo) {
        if (response == null) {
            return;
        }
        TLog.logd(TAG, response.getApi() + "," + response.getRetCode() + "," + (otherInfo == null ? "" : otherInfo.toJSONString()));
    }
}
