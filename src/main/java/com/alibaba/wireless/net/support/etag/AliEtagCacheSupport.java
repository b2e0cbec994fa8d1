/*
 * Keeps a per-key cache of earlier network results along with the server's etag header, and
 * decides at each stage of a request whether the stored result should stand in for the network.
 * Before sending, wrapAliEtagRequest loads the stored entry into the NetRequest and puts its etag
 * on the request object. The isNeedReadCache overloads then judge that entry either before the
 * call, by its age, or after the reply, on a 304 or on a failed call when the request allows
 * falling back. getCache returns the stored result and refreshes its timestamp in the background.
 * putCache stores a new entry when isNeedWriteCache finds the etag header, and clears the
 * request's per-call state.
 */
package com.alibaba.wireless.net.support.etag;

import android.text.TextUtils;

import com.alibaba.wireless.cache.CacheService;
import com.alibaba.wireless.cache.DeletableCache;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.support.AliEtagCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.common.util.HeaderHandlerUtil;
import mtopsdk.mtop.domain.MtopResponse;

public class AliEtagCacheSupport implements AliEtagCache {
    private final static String TAG = "AliEtagCacheSupport";
    private final static String ALI_ETAG_RESPONSE = "mtop-ali-etag";

    /**
     * Eagerly created shared instance returned by instance().
     */
    private static AliEtagCacheSupport instance = new AliEtagCacheSupport();

    /**
     * Resolved lazily by getCache() on first use and kept after that.
     */
    private DeletableCache cache = null;

    public static AliEtagCacheSupport instance() {
        return instance;
    }

    /**
     * Fetches the deletable cache from CacheService once and keeps it in the field for later
     * calls.
     */
    public DeletableCache getCache() {
        if (null != this.cache) {
            return this.cache;
        }
        return this.cache = ServiceManager.get(CacheService.class).getDeletableCache();
    }

    /**
     * Any exception from the lookup, or from the cast when something else is stored under the key,
     * is printed and yields null, so callers treat it as a miss.
     */
    private AliEtag getAliEtag(String cacheKey) {
        AliEtag aliEtag = null;
        try {
            aliEtag = (AliEtag) getCache().getCache(cacheKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aliEtag;
    }

    @Override
    public void wrapAliEtagRequest(NetRequest netRequest, String cacheKey) {
        // Only AliEtagRequest request objects can carry an etag. For any other request the etag
        // slot is cleared, so an entry from an earlier call is not reused.
        if (netRequest.getRequestDO() instanceof AliEtagRequest) {
            AliEtag aliEtag = getAliEtag(cacheKey);
            if (null != aliEtag) {
                ((AliEtagRequest) netRequest.getRequestDO()).setAliETag(aliEtag.etag);
            }
            // The entry, possibly null, is kept on the request so the later isNeedReadCache and
            // getCache overloads that take a NetRequest reuse it without another cache lookup.
            netRequest.setAliEtag(aliEtag);
        } else {
            netRequest.setAliEtag(null);
        }
        // Marks the request as prepared; putCache(String, NetRequest, ...) resets this flag once
        // the response is stored.
        netRequest.setWrapAliEtag(true);
    }

    /**
     * Pre-network check: true if the request allows cache before the network, or if etagCacheTime
     * gives a window in milliseconds that the entry's age has not passed. Example: with
     * etagCacheTime "60000" and an entry created 20000 ms ago, interval is 20000 < 60000, so the
     * cache is used; at 70000 ms it is not.
     */
    @Override
    public boolean isNeedReadCache(NetRequest netRequest, String cacheKey) {
        if (null == netRequest) {
            return false;
        }
        AliEtag aliEtag = null;
        if (netRequest.isWrapAliEtag()) {
            aliEtag = netRequest.getAliEtag();
        } else {
            aliEtag = netRequest.getAliEtag();
        }
        if (null != aliEtag) {
            // This early return does not require aliEtag.netResult, unlike the time-window test
            // below.
            if (netRequest.isUseCacheBeforeNetRequest()) {
                return true;
            }
            String etagCacheTime = netRequest.getEtagCacheTime();
            if (!TextUtils.isEmpty(etagCacheTime)) {
                long cacheTime = 0;
                try {
                    // A non-numeric value leaves cacheTime at 0, so the interval test below cannot
                    // pass unless createTime lies in the future.
                    cacheTime = Long.parseLong(etagCacheTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long interval = System.currentTimeMillis() - aliEtag.createTime;
                if (Global.isDebug()) {
                    Log.d(TAG, "Request interval = " + interval);
                }
                if (null != aliEtag.netResult && interval < cacheTime) {
                    if (Global.isDebug()) {
                        Log.d(TAG, "hit cache no access network");
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Post-network check by cache key alone. A 304 means the server accepted the etag, so the
     * stored result is used if one exists. A 304 with no stored result is only logged in debug
     * builds and returns false.
     */
    @Override
    public boolean isNeedReadCache(MtopResponse response, String cacheKey) {
        AliEtag aliEtag = getAliEtag(cacheKey);
        if (null != aliEtag && null != aliEtag.netResult && response.getResponseCode() == 304) {
            if (Global.isDebug()) {
                Log.d(TAG, "hit cache access network 304, apiName=" + response.getApi() + ";apiVersion=" + response.getV());
            }
            return true;
        }

        if (response.getResponseCode() == 304) {
            if (Global.isDebug()) {
                Log.w(TAG, "首页白屏miss cache access network 304, apiName=" + response.getApi() + ";apiVersion=" + response.getV());
            }
        }

        return false;
    }

    /**
     * Post-network check that uses the entry captured on the request by wrapAliEtagRequest. It
     * returns true on a 304 with a stored result, or when the call failed and the request permits
     * using the cache after a failure.
     */
    @Override
    public boolean isNeedReadCache(NetRequest netRequest, MtopResponse response, String cacheKey) {
        AliEtag aliEtag = null;
        if (netRequest.isWrapAliEtag()) {
            aliEtag = netRequest.getAliEtag();
        } else {
            aliEtag = netRequest.getAliEtag();
        }
        if (null != aliEtag && null != aliEtag.netResult && response.getResponseCode() == 304) {
            if (Global.isDebug()) {
                Log.d(TAG, "hit cache access network 304, apiName=" + response.getApi() + ";apiVersion=" + response.getV());
            }
            return true;
        }
        if (null != aliEtag && null != aliEtag.netResult && netRequest.isUseCacheAfterNetRequestFail() && !response.isApiSuccess()) {
            if (Global.isDebug()) {
                Log.d(TAG, "hit cache access network fail, apiName=" + response.getApi() + ";apiVersion=" + response.getV());
            }
            return true;
        }

        if (response.getResponseCode() == 304) {
            if (Global.isDebug()) {
                Log.w(TAG, "首页白屏miss cache access network 304, apiName=" + response.getApi() + ";apiVersion=" + response.getV());
            }

        }

        return false;
    }

    /**
     * Whether to write depends only on the response carrying the mtop-ali-etag header; responses
     * without it are not cached.
     */
    @Override
    public boolean isNeedWriteCache(Map<String, List<String>> headerMap) {
        if (null == headerMap) {
            return false;
        }
        boolean bRet = HeaderHandlerUtil.getSingleHeaderFieldByKey(headerMap, ALI_ETAG_RESPONSE) != null;
        if (bRet) {
            if (Global.isDebug()) {
                Log.d(TAG, "update cache access network 200");
            }
        }

        return bRet;
    }

    /**
     * Returns the stored result at once. In the background it re-reads the entry, marks its result
     * as 304, sets createTime to the time of this call and writes it back, which restarts the
     * window that isNeedReadCache measures.
     */
    @Override
    public NetResult getCache(final String cacheKey) {
        AliEtag aliEtag = getAliEtag(cacheKey);
        if (aliEtag != null && null != aliEtag.netResult) {
            // Captured on the calling thread, so the timestamp reflects when the cache was served
            // rather than when the background task runs.
            final long createTime = System.currentTimeMillis();

            AliThreadPool.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // The entry is re-read rather than reusing aliEtag, so the write-back acts on
                    // what the cache holds when the task runs; an entry removed in the meantime
                    // stays absent.
                    AliEtag etag = getAliEtag(cacheKey);
                    if (null != etag && null != etag.netResult) {
                        etag.netResult.setResponseCode(304);
                        etag.createTime = createTime;
                        getCache().putCache(cacheKey, etag);
                    }
                }
            });
        }
        return null != aliEtag ? aliEtag.netResult : null;
    }


    /**
     * Like getCache(String), except the returned result comes from the entry captured on the
     * request, while the background refresh still works on the entry stored under cacheKey.
     */
    @Override
    public NetResult getCache(NetRequest netRequest, final String cacheKey) {
        AliEtag aliEtag = null;
        if (netRequest.isWrapAliEtag()) {
            aliEtag = netRequest.getAliEtag();
        } else {
            aliEtag = netRequest.getAliEtag();
        }
        if (aliEtag != null && null != aliEtag.netResult) {
            final long createTime = System.currentTimeMillis();

            AliThreadPool.runInBackground(new Runnable() {
                @Override
                public void run() {
                    AliEtag etag = getAliEtag(cacheKey);
                    if (null != etag && null != etag.netResult) {
                        etag.netResult.setResponseCode(304);
                        etag.createTime = createTime;
                        getCache().putCache(cacheKey, etag);
                    }
                }
            });
        }
        return null != aliEtag ? aliEtag.netResult : null;
    }

    /**
     * Builds a new entry stamped with the current time, the result and the response's etag header,
     * replacing any entry under the key. The etag is null if the header is absent.
     */
    @Override
    public boolean putCache(String cacheKey, NetResult netResult, MtopResponse response) {
        AliEtag aliEtag = new AliEtag();
        aliEtag.createTime = System.currentTimeMillis();
        aliEtag.netResult = netResult;
        aliEtag.etag = HeaderHandlerUtil.getSingleHeaderFieldByKey(response.getHeaderFields(), ALI_ETAG_RESPONSE);
        return getCache().putCache(cacheKey, aliEtag);
    }

    /**
     * After storing, clears the request's captured entry and wrap flag, so the NetRequest does not
     * carry cache state into a later call.
     */
    @Override
    public boolean putCache(String cacheKey, NetRequest netRequest, NetResult netResult, MtopResponse response) {
        boolean result = putCache(cacheKey, netResult, response);
        netRequest.setAliEtag(null);
        netRequest.setWrapAliEtag(false);
        return result;
    }

    /**
     * Copies a header map so each key gets its own new list while the strings are shared. A key
     * mapped to null makes addAll throw NullPointerException.
     */
    private Map<String, List<String>> createNewMapAndList(Map<String, List<String>> oldHeaderFields) {
        Map<String, List<String>> headerFieldsNew = new HashMap<String, List<String>>();
        Set<String> headerFieldsSet = oldHeaderFields.keySet();
        Iterator<String> headerFieldsIterator = headerFieldsSet.iterator();
        while (headerFieldsIterator.hasNext()) {
            String name = headerFieldsIterator.next();
            List<String> list = new ArrayList<String>();
            list.addAll(oldHeaderFields.get(name));
            headerFieldsNew.put(name, list);
        }
        return headerFieldsNew;
    }

}
