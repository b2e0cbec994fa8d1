/*
 * Records a visit footprint for a mini app. addFootPrint builds an AddFootprintParam, runs a
 * blocking request through a new client on a background executor, and only logs the outcome. The
 * nested param fixes the API, version, login and encoding flags, and packs the app id into a
 * single JSON argument.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.network.CommonResponse;
import com.alibaba.triver.kit.api.network.SyncRequestClient;
import com.alibaba.triver.utils.RunnableTask;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

public class AliFootprintAddClient extends SyncRequestClient<AliFootprintAddClient.AddFootprintParam, String, JSONObject> {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    @Override
    protected String configSuccessResponse(byte[] bytes) {
        // The body is parsed straight from bytes, with no check for null or empty input. The
        // success value is the string at data.result, or null when data is absent or empty.
        JSONObject jsonObject = JSON.parseObject(bytes, JSONObject.class);
        JSONObject data = jsonObject.getJSONObject("data");
        if (data == null || data.isEmpty()) {
            return null;
        }
        return data.getString("result");
    }

    @Override
    protected JSONObject configFailureResponse(byte[] bytes) {
        return null;
    }

    public static void addFootPrint(String appId) {

        // execute returns the response directly, so the work is handed to an executor instead of
        // running on the calling thread.
        RunnableTask.startOnExecutor(new Runnable() {
            @Override
            public void run() {
                AddFootprintParam param = new AddFootprintParam(appId);
                // A fresh client is made for each call; the outcome is only logged and nothing is
                // returned to the caller.
                CommonResponse<String, JSONObject> response = new AliFootprintAddClient().execute(param);
                if (response.success) {
                    Log.d("AddFootprintClient", "addFootPrint success result：" + response.successData);
                } else {
                    Log.d("AddFootprintClient", "addFootPrint fail result：" + response.errorMsg);
                }
            }
        });

    }

    public static class AddFootprintParam extends RequestParams {
        private String mAppId;

        static {
            Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
        }

        public AddFootprintParam(String appId) {
            this.api = "mtop.alibaba.wireless.miniapp.footprint";
            this.version = "1.0";
            this.needEncode = true;
            this.needLogin = true;
            mAppId = appId;
        }

        @Override
        public Map<String, Object> toMap() {
            // Same shape as the follow arguments, except that the id key is miniAppId and the
            // wrapper key is footPrintArgs.
            Map footprintArgs = new HashMap();
            footprintArgs.put("miniAppId", mAppId);
            footprintArgs.put("followType", "miniApp");
            footprintArgs.put("followScene", mAppId);
            HashMap params = new HashMap();
            params.put("footPrintArgs", JSON.toJSONString(footprintArgs));
            return params;
        }
    }
}
