/*
 * Describes the algorithm-result upload: a POST to a fixed API name whose body is the JSON of the
 * ContentRiskUploadData passed in, with String as its class type. isAsync is not overridden, so
 * the base class default applies.
 */
package com.alibaba.security.lrc.manager.upload;

import com.alibaba.security.common.http.enums.Method;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

/**
 * 上传数据请求
 */
public class ContentRiskUploadRequest extends BaseHttpRequest {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 请求入参
     */
    public final ContentRiskUploadData mVoiceKwUploadData;

    public ContentRiskUploadRequest(ContentRiskUploadData mVoiceKwUploadData) {
        this.mVoiceKwUploadData = mVoiceKwUploadData;
    }

    @Override
    public Method methodType() {
        return Method.POST;
    }

    @Override
    public String apiName() {
        return "mtop.alibaba.lrc.sdk.v2.algo.data.upload";
    }

    @Override
    public String body() {
        // The field is final, but the data object it points to stays mutable; its state when
        // body() runs is what gets sent.
        return JsonUtils.toJSONString(mVoiceKwUploadData);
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
