/*
 * Describes the tracking report: a POST to a fixed API name whose body is the JSON of an
 * HttpEasyTrackModel. It reports String as its class type and, unlike the config fetch, turns
 * isAsync off.
 */
package com.alibaba.security.lrc.manager.upload;

import com.alibaba.security.client.smart.core.track.model.HttpEasyTrackModel;
import com.alibaba.security.common.http.enums.Method;
import com.alibaba.security.common.http.model.BaseHttpRequest;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.wireless.depdog.Dog;

/**
 * 数据上传行为请求类
 */
public class TrackHttpRequest extends BaseHttpRequest {

    /**
     * 请求入参
     */
    public HttpEasyTrackModel mTrackLogData;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * mTrackLogData is neither final nor copied, so code holding this request can swap or change
     * the model before body() reads it.
     */
    public TrackHttpRequest(HttpEasyTrackModel trackLogData) {
        this.mTrackLogData = trackLogData;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public Method methodType() {
        return Method.POST;
    }

    @Override
    public String apiName() {
        return "mtop.alibaba.lrc.sdk.data.report";
    }

    @Override
    public String body() {
        return JsonUtils.toJSONString(mTrackLogData);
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
