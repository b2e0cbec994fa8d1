/*
 * Describes the text config fetch: a POST to a fixed API name whose body is the JSON form of the
 * LrcConfigRequestModel given at construction. It reports LrcContentConfigData as its class type
 * and asks to run asynchronously.
 */
package com.alibaba.security.lrc.manager.config;

import com.alibaba.security.common.http.enums.Method;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

/**
 * 文字检测配置请求
 */
public class LrcContentConfigRequest extends BaseHttpRequest {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 请求入参
     */
    public final LrcConfigRequestModel mLrcConfigRequestModel;

    public LrcContentConfigRequest(LrcConfigRequestModel lrcConfigRequestModel) {
        this.mLrcConfigRequestModel = lrcConfigRequestModel;
    }

    @Override
    public Method methodType() {
        return Method.POST;
    }

    @Override
    public String apiName() {
        return "mtop.alibaba.lrc.sdk.v2.conf.fetch";
    }

    @Override
    public String body() {
        // Serialized when body() is called, so edits made to the shared model after construction
        // still reach the request.
        return JsonUtils.toJSONString(mLrcConfigRequestModel);
    }

    @Override
    public Class classType() {
        return LrcContentConfigData.class;
    }

    @Override
    public String path() {
        return null;
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
