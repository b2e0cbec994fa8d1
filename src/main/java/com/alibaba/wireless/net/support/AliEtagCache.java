package com.alibaba.wireless.net.support;

import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Cache of results of calls whose responses carry an ETag, so that an unchanged (304) or failed
 * call can be answered with the stored result.
 */
public interface AliEtagCache {

    void wrapAliEtagRequest(NetRequest netRequest, String cacheKey);

    boolean isNeedReadCache(NetRequest netRequest, String cacheKey);

    boolean isNeedReadCache(MtopResponse response, String cacheKey);

    boolean isNeedReadCache(NetRequest netRequest, MtopResponse response, String cacheKey);

    boolean isNeedWriteCache(Map<String, List<String>> headerMap);

    NetResult getCache(String cacheKey);

    NetResult getCache(NetRequest netRequest, String cacheKey);

    boolean putCache(String cacheKey, NetResult netResult, MtopResponse response);

    boolean putCache(String cacheKey, NetRequest netRequest, NetResult netResult, MtopResponse response);
}
