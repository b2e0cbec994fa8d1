package com.alibaba.wireless.windvane.jsapi;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Answers a JS bridge call: success with the entries of a map as the result object, or failure
 * with an error code.
 */
public class JSAPIUtil {

    public static final String RET_SUCCESS = "HY_SUCCESS";
    public static final String RET_FAILED = "HY_FAILED";

    public static void callbackSucess(WVCallBackContext callback, Map<String, ?> data) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        if (data != null) {
            result.putAll(data);
        }
        result.put("ret", RET_SUCCESS);
        callback.success(result.toJSONString());
    }

    public static void callbackfail(WVCallBackContext callback, String errorCode) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("ret", RET_FAILED);
        if (errorCode != null) {
            result.put("msg", errorCode);
        }
        callback.error(result.toJSONString());
    }
}
