package com.alibaba.wireless.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.net.support.MtopUtil;
import com.alibaba.wireless.net.support.etag.AliEtag;

import java.util.Map;

/**
 * One call: the request data object (its API_NAME, VERSION, NEED_ECODE and NEED_SESSION fields
 * name the API, its other fields are the data), the class the response is read into, the HTTP
 * method and the cache policy.
 */
public class NetRequest {

    private final Object requestDO;
    private final Class<?> outputClass;
    private boolean methodPost;
    private boolean useCacheBeforeNetRequest;
    private boolean useCacheAfterNetRequestFail;
    private String etagCacheTime;
    private Map<String, String> apiExtraParams;
    private AliEtag aliEtag;
    private boolean wrapAliEtag;

    public NetRequest(Object requestDO, Class<?> outputClass) {
        this.requestDO = requestDO;
        this.outputClass = outputClass;
    }

    public Object getRequestDO() {
        return requestDO;
    }

    public Class<?> getOutputClass() {
        return outputClass;
    }

    public boolean isMethodPost() {
        return methodPost;
    }

    public void setMethodPost(boolean methodPost) {
        this.methodPost = methodPost;
    }

    public boolean isUseCacheBeforeNetRequest() {
        return useCacheBeforeNetRequest;
    }

    public void setUseCacheBeforeNetRequest(boolean useCacheBeforeNetRequest) {
        this.useCacheBeforeNetRequest = useCacheBeforeNetRequest;
    }

    public boolean isUseCacheAfterNetRequestFail() {
        return useCacheAfterNetRequestFail;
    }

    public void setUseCacheAfterNetRequestFail(boolean useCacheAfterNetRequestFail) {
        this.useCacheAfterNetRequestFail = useCacheAfterNetRequestFail;
    }

    public String getEtagCacheTime() {
        return etagCacheTime;
    }

    public Map<String, String> getApiExtraParams() {
        return apiExtraParams;
    }

    public void setApiExtraParams(Map<String, String> apiExtraParams) {
        this.apiExtraParams = apiExtraParams;
    }

    public AliEtag getAliEtag() {
        return aliEtag;
    }

    public void setAliEtag(AliEtag aliEtag) {
        this.aliEtag = aliEtag;
    }

    public boolean isWrapAliEtag() {
        return wrapAliEtag;
    }

    public void setWrapAliEtag(boolean wrapAliEtag) {
        this.wrapAliEtag = wrapAliEtag;
    }

    /**
     * Key of this call's result in a cache: API name, version and data, plus the session id so
     * that accounts do not share entries.
     */
    public String getCacheKey(String sid) {
        return MtopUtil.getFieldValueByName("API_NAME", requestDO) + "$" + MtopUtil.getFieldValueByName("VERSION", requestDO)
                + "$" + JSON.toJSONString(requestDO) + "$" + sid;
    }
}
