/*
 * Builds key-value records that describe cache reads and writes around network requests, and sends
 * them to DLog at info level under a fixed tag. Callers pass one of the type codes declared here:
 * the 11xxx codes name why a cached response was used, and the 12xxx codes mark a cache save. Both
 * methods catch and print any exception, so logging never interrupts the request.
 */
package com.alibaba.wireless.net.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

public class NetLog {
    private static final String TAG = "NetServiceSupportByMtopSDK";

    public static final String USE_CACHE_BY_PLUGIN = "11000";
    public static final String USE_CACHE_BY_ETAG = "11001";
    public static final String USE_CACHE_BY_304 = "11002";
    public static final String USE_CACHE_BY_REQUEST_FAILED = "11003";
    public static final String USE_CACHE_BY_CDN_FAILED = "11004";
    public static final String SAVE_CACHE = "12000";
    public static final String SAVE_CACHE_BY_ETAG = "12001";

    /**
     * apiName falls back to the empty string when there is no MtopRequest, and it is also passed
     * to DLog as the last argument. A null netRequest or netResult throws into the catch below,
     * and the record is dropped.
     */
    public static void responseCache(String type, String cacheKey, MtopRequest mtopRequest, NetRequest netRequest, NetResult netResult, String msg, String plugin) {
        try {
            Map<String, String> params = new HashMap<String, String>(7);
            String apiName = "";
            if (mtopRequest != null) {
                apiName = mtopRequest.getApiName();
            }
            params.put("apiName", apiName);
            params.put("cacheKey", cacheKey);
            params.put("responseCode", String.valueOf(netResult.responseCode));
            params.put("data", mtopRequest != null ? mtopRequest.getData() : null);
            params.put("result", JSON.toJSONString(netResult.data));
            params.put("useCacheBeforeNetRequest", String.valueOf(netRequest.isUseCacheBeforeNetRequest()));
            params.put("useCacheAfterNetRequestFail", String.valueOf(netRequest.isUseCacheAfterNetRequestFail()));
            params.put("msg", msg);
            params.put("plugin", plugin);
            DLog.i(TAG, type, params, apiName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same record shape as responseCache, without the request's cache flags and msg, plus whether
     * the save succeeded.
     */
    public static void saveCache(String type, String cacheKey, MtopRequest mtopRequest, NetRequest netRequest, NetResult netResult, String plugin, boolean isSucceed) {
        try {
            Map<String, String> params = new HashMap<String, String>(5);
            String apiName = "";
            if (mtopRequest != null) {
                apiName = mtopRequest.getApiName();
            }
            params.put("apiName", apiName);
            params.put("cacheKey", cacheKey);
            params.put("responseCode", String.valueOf(netResult.responseCode));
            params.put("data", mtopRequest != null ? mtopRequest.getData() : null);
            params.put("result", JSON.toJSONString(netResult.data));
            params.put("plugin", plugin);
            params.put("isSucceed", String.valueOf(isSucceed));
            DLog.i(TAG, type, params, apiName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
