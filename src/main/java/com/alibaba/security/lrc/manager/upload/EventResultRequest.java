/*
 * Describes the event report: a POST to a fixed API name carrying the JSON of an
 * EventResultRequestData. It has String as its class type and uses the base class default for
 * isAsync.
 */
package com.alibaba.security.lrc.manager.upload;

import com.alibaba.security.common.http.enums.Method;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

/**
 * 事件上报请求类
 */
public class EventResultRequest extends BaseHttpRequest {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 请求入参
     */
    public final EventResultRequestData mRequestData;

    public EventResultRequest(EventResultRequestData requestData) {
        this.mRequestData = requestData;
    }

    @Override
    public Method methodType() {
        return Method.POST;
    }

    @Override
    public String apiName() {
        return "mtop.alibaba.lrc.sdk.v2.event.result";
    }

    @Override
    public String body() {
        // The whole data object is serialized on each call to body(), so repeated calls give the
        // same output only if the object is left unchanged.
        return JsonUtils.toJSONString(mRequestData);
    }

    @Override
    public Class classType() {
        return String.class;
    }

    @Override
    public String path() {
        return null;
    }
}
