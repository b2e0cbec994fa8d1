/*
 * Asks whether the mini app in the param is already followed, and reads the answer from
 * data.result.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.network.CommonListener;
import com.alibaba.wireless.depdog.Dog;

public class AliCheckFavorClient extends AliAbsFavorClient {
    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliCheckFavorClient(AliFavorParam param, CommonListener<Boolean, Boolean> listener) {
        super(param, listener);
        // Only the API is set here; needLogin and needEncode keep whatever values the param
        // already held.
        param.api = "mtop.alibaba.wireless.hetu.isCommonFollow";
    }

    @Override
    protected Boolean configSuccessResponse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        String dataStr = new String(bytes);
        JSONObject data = JSON.parseObject(dataStr).getJSONObject("data");
        if (data == null || data.isEmpty()) {
            return false;
        }
        // The base class reads "success", but the flag here is "result"; fastjson's
        // getBooleanValue reads a missing key as false.
        return data.getBooleanValue("result");
    }
}
