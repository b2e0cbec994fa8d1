/*
 * Fetches the list of mini app footprints. requestRecentlyApp sends a listfootprint request
 * through the INetworkProxy obtained from RVProxy. On reply it either parses the "data" object
 * into a TRVRecentlyModel and hands it to onSuccess, or calls onError with a code. The nested
 * model classes mirror that JSON, and TRVLinkCallBack carries the result back to the caller.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.model.ResponseDO;
import com.alibaba.triver.kit.api.proxy.INetworkProxy;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliFootprintListClient {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    /**
     * fastjson fills these fields by name, so data.model becomes the list of RecentlyItem entries;
     * a renamed field silently stays null.
     */
    public static class TRVRecentlyModel implements Serializable {
        static {
            Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
        }

        public static class RecentlyItem implements Serializable {
            static {
                Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
            }

            public String miniappIcon;
            public String miniappName;
            public String miniappUrl;
            public String miniappId;
        }

        public List<RecentlyItem> model;
    }

    /**
     * Receives the parsed model, or an error code and message; the code is either the server's own
     * or one of the WML_ constants used below.
     */
    public interface TRVLinkCallBack<T> {
        void onSuccess(T result);

        void onError(String errorCode, String errorMessage);
    }
    public static void requestRecentlyApp(final TRVLinkCallBack<TRVRecentlyModel> callBack) {
        RequestParams requestParams = new RequestParams() {
            @Override
            public Map<String, Object> toMap() {
                Map<String, Object> map = new HashMap<>();
                // Fixed query for the first page: offset 0 is sent as a number and the page size
                // 30 as a string.
                map.put("offset", 0);
                map.put("pageSize", "30");
                return map;
            }
        };
        requestParams.api = "mtop.alibaba.wireless.miniapp.listfootprint";
        requestParams.version = "1.0";
        requestParams.needEncode = true;
        requestParams.needLogin = true;

        // The request is sent asynchronously; the listener below is the only place the callback is
        // invoked.
        RVProxy.get(INetworkProxy.class).executeAsync(requestParams, new INetworkProxy.RequestListener() {
            @Override
            public void onFailure(ResponseDO responseDO) {
                // A null response still reaches the caller, with WML_RESPONSE_ERROR as both the
                // code and the message.
                if (responseDO != null) {
                    callBack.onError(responseDO.errorCode, responseDO.errorMsg);
                    Log.e("TRVLink", "requestRecentlyApp onSystemError. errorCode:" + responseDO.errorCode
                            + ",errorMsg:" + responseDO.errorMsg);
                } else {
                    callBack.onError("WML_RESPONSE_ERROR", "WML_RESPONSE_ERROR");
                    Log.e("TRVLink", "requestRecentlyApp onSystemError mtopResponse is null");
                }
            }

            @Override
            public void onSuccess(ResponseDO responseDO) {
                try {
                    byte[] data = responseDO.data;
                    // An empty byte array, an empty decoded string, or a missing or empty "data"
                    // object each report WML_RESPONSE_DATA_NULL and stop.
                    if (data == null || data.length <= 0) {
                        callBack.onError("WML_RESPONSE_DATA_NULL", "WML_RESPONSE_DATA_NULL");
                        return;
                    }
                    String jsonStr = new String(data, "utf-8");
                    if (TextUtils.isEmpty(jsonStr)) {
                        callBack.onError("WML_RESPONSE_DATA_NULL", "WML_RESPONSE_DATA_NULL");
                        return;
                    }
                    // A body that is not a JSON object throws or yields null, and either way ends
                    // in the catch below.
                    JSONObject jsonObject = JSON.parseObject(jsonStr).getJSONObject("data");
                    if (jsonObject == null || jsonObject.isEmpty()) {
                        callBack.onError("WML_RESPONSE_DATA_NULL", "WML_RESPONSE_DATA_NULL");
                        return;
                    }
                    // The data object is serialized back to text and parsed again so it can be
                    // bound to the model class.
                    TRVRecentlyModel recentlyModel = JSON.parseObject(jsonObject.toJSONString(), TRVRecentlyModel.class);
                    callBack.onSuccess(recentlyModel);
                } catch (Exception e) {
                    callBack.onError("WML_RESPONSE_JSON_PARSE_ERROR", e.getMessage());
                    Log.e("TRVLink", "requestRecentlyApp onSuccess parseObject error", e);
                }
            }

        });

    }
}
