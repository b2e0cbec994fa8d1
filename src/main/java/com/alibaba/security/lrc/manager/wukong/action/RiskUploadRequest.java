/*
 * Describes the risk upload call for the HTTP layer: a POST to the named API, with the supplied
 * map serialized to JSON as the body, no path and a String response type.
 */
package com.alibaba.security.lrc.manager.wukong.action;

import com.alibaba.security.common.http.enums.Method;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

/**
 * 风险上报接口
 *
 */
public class RiskUploadRequest extends BaseHttpRequest {

    public final Map mRequestData;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public RiskUploadRequest(Map requestData) {
        // The map is kept by reference and serialized only when body() runs, so changes made to it
        // before sending show up in the request.
        mRequestData = requestData;
    }

    @Override
    public String apiName() {
        return "mtop.alibaba.lrc.sdk.risk.upload";
    }

    @Override
    public String path() {
        return null;
    }

    @Override
    public String body() {
        return JsonUtils.toJSONString(mRequestData);
    }

    @Override
    public Class classType() {
        return String.class;
    }

    @Override
    public Method methodType() {
        return Method.POST;
    }

}
