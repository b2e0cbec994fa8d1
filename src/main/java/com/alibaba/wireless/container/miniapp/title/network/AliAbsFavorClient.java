/*
 * Base client for the follow requests on a mini app: each subclass passes an AliFavorParam and a
 * Boolean listener to the async client, then sets the API on that same param. This class turns the
 * reply body into a Boolean.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.network.AsyncRequestClient;
import com.alibaba.triver.kit.api.network.CommonListener;
import com.alibaba.wireless.depdog.Dog;

public abstract class AliAbsFavorClient extends AsyncRequestClient<AliFavorParam, Boolean, Boolean> {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliAbsFavorClient(AliFavorParam param, CommonListener<Boolean, Boolean> listener) {
        super(param, listener);
    }

    @Override
    protected Boolean configSuccessResponse(byte[] bytes) {
        // A missing body gives null; a body whose "data" object is missing or empty gives false;
        // otherwise data.success decides.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        String dataStr = new String(bytes);
        JSONObject data = JSON.parseObject(dataStr).getJSONObject("data");
        if (data == null || data.isEmpty()) {
            return false;
        }
        return data.getBooleanValue("success");
    }

    @Override
    protected Boolean configFailureResponse(byte[] bytes) {
        return null;
    }
}
