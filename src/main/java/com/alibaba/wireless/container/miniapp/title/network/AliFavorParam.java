/*
 * Request parameters for the follow APIs, sent as version "1.0", with the app id packed into one
 * nested JSON argument.
 */
package com.alibaba.wireless.container.miniapp.title.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

public class AliFavorParam extends RequestParams {
    private String mAppId;

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliFavorParam(String appId) {
        mAppId = appId;
        this.version = "1.0";
    }

    @Override
    public Map<String, Object> toMap() {
        // The app id fills both followId and followScene, so appId "a1" yields one entry,
        // followArgs, whose value is a JSON string with followId "a1", followType "miniApp" and
        // followScene "a1".
        Map favorArgs = new HashMap();
        favorArgs.put("followId", mAppId);
        favorArgs.put("followType", "miniApp");
        favorArgs.put("followScene", mAppId);
        HashMap params = new HashMap();
        params.put("followArgs", JSON.toJSONString(favorArgs));
        return params;
    }
}
