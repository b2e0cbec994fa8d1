/*
 * Serves cached first-screen data to a WebView. For the "fetchData" action it looks up
 * FirstScreenCache by bizName and bizId and answers with {"success":true,"data":...} or with
 * {"success":false}. Every reply is posted through Handler_ instead of being sent inline from
 * execute. Other actions send nothing, and execute returns false on every path.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.privatedomain.moments.cache.FirstScreenCache;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.windvane.AliWvApiPlugin;

public class FirstScreenHandler extends AliWvApiPlugin {

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallBackContext) {
        final JSONObject paramApi = JSON.parseObject(params);
        if ("fetchData".equals(action)) {
            String bizName = paramApi.getString("bizName");
            String bizId = paramApi.getString("bizId");
            final JSONObject result = new JSONObject();
            // Both keys are required; if either is missing or empty, an error is sent without
            // touching the cache.
            if (TextUtils.isEmpty(bizName) || TextUtils.isEmpty(bizId)) {
                result.put("success", false);
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        wvCallBackContext.error(result.toJSONString());
                    }
                });
                return false;
            }

            String firstScreenData = FirstScreenCache.getInstance().getData(bizName, bizId);
            if (!TextUtils.isEmpty(firstScreenData)) {
                result.put("success", true);
                // The cached string is parsed back into JSON so that data is embedded as an
                // object, not a quoted string; e.g. a cached "{\"a\":1}" yields
                // {"success":true,"data":{"a":1}}.
                result.put("data", JSONObject.parse(firstScreenData));
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        wvCallBackContext.success(result.toJSONString());
                    }
                });
            } else {
                // An empty or absent cache entry is reported the same way as bad input: an error
                // with success false.
                result.put("success", false);
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        wvCallBackContext.error(result.toJSONString());
                    }
                });
            }
        }
        return false;
    }
}
