/*
 * Keeps JS bundle text in memory, keyed by CDN URL, in two tiers. The first tier is an LruCache
 * whose size is the total string length. The second is a map of soft references that takes each
 * value as it leaves the LRU, so the text stays reachable until the garbage collector reclaims it.
 * preloadMemoryCache walks preloadUrls and picks the URLs neither tier holds. It loads each one
 * through ROCHelper.getRxTemplate and stores non-empty results in the LRU, so later getMemoryCache
 * lookups find them.
 */
package com.alibaba.wireless.roc.util;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.roc.model.CombineDependDO;
import com.alibaba.wireless.roc.model.PageConfigDO;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * ROC的依赖下发工具类
 */
public class CombineDependUtil {
    public static final int DEFAULT_MAX_NUM_THREADS = Runtime.getRuntime().availableProcessors();
    private static final int DEFAULT_POOL_SIZE = DEFAULT_MAX_NUM_THREADS <= 5 ? 5 : DEFAULT_MAX_NUM_THREADS;
    /**
     * 缓存包
     */
    private static Map<String, SoftReference<String>> zcacheBundles = new ConcurrentHashMap<String, SoftReference<String>>();

    /**
     * URLs that preloadMemoryCache walks; empty entries and URLs already held in either memory
     * tier are skipped there.
     */
    private static List<String> preloadUrls = new ArrayList<String>();

    public static int STRING_BUFF_SIZE = 16;

    public static int MAX_CORE_BUNDLE_SIZE = 30;

    /**
     * Capacity is counted in characters, because sizeOf returns string length:
     * MAX_CORE_BUNDLE_SIZE 30 gives 30 * 100 * 1000 = 3,000,000 characters.
     */
    private static LruCache<String, String> coreBundleCache = new LruCache<String, String>(MAX_CORE_BUNDLE_SIZE * 100 * 1000) {

        // LruCache calls this on eviction, on explicit removal and when put replaces a value. In
        // each case the old text moves into zcacheBundles under the same key, so getMemoryCache
        // can still serve it.
        protected void entryRemoved(boolean evicted, String key,
                String oldValue, String newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            zcacheBundles.put(key, new SoftReference<String>(oldValue));
        };

        @Override
        protected int sizeOf(String key, String value) {
            // Null or empty values weigh 1 rather than 0, so every entry still counts toward the
            // capacity.
            if(!TextUtils.isEmpty(value)){
                return value.length();
            }
            return 1;
        }

    };

    /**
     * The new capacity is size * 60 * 1000 characters. For example, 20 gives 1,200,000, logged as
     * 1171 Kb. LruCache.resize trims at once when the new limit is below the current total.
     * Nothing happens when size equals MAX_CORE_BUNDLE_SIZE.
     */
    public static void resizeCacheSize(int size){
        if(MAX_CORE_BUNDLE_SIZE != size){
            int resize = size * 60 * 1000;
            Log.d("CombineDependUtil", "resizeCacheSize : "+resize/1024+" Kb");
            coreBundleCache.resize(resize);
        }
    }

    public static void setBundleUrls(List<String> urls) {
    }

    public static String getJsBundle(PageConfigDO pageConfigDO) {
        return getJsBundle(pageConfigDO, null);
    }

    public static String getJsBundle(List<CombineDependDO> prefetchDataList) {
        return getJsBundle(prefetchDataList, null);
    }

    public static String getJsBundle(PageConfigDO pageConfigDO, Object bundleStatTracer) {
        return "";
    }

    public static String getJsBundle(List<CombineDependDO> prefetchDataList, Object bundleStatTracer) {
        return "";
    }

    /**
     * Loads one bundle synchronously from the component store. The timing log runs only in debug
     * builds. A non-empty result is put both on the DO and in the LRU; an empty result leaves both
     * unchanged, so callers can test getLocalTempJsbundle to see whether the load succeeded.
     */
    private static void loadCacheJsBundle(CombineDependDO combineDependDO){
        if(null == combineDependDO || TextUtils.isEmpty(combineDependDO.getCdnurl())){
            return;
        }

        long requestTime = System.currentTimeMillis();
        String localCacheJs = ROCHelper.getRxTemplate(combineDependDO.getCdnurl());
        if(Global.isDebug()){
            Log.d("wxPerformance","load mtop cache cast time:"+(System.currentTimeMillis()-requestTime)+"url:"+combineDependDO.getCdnurl());
        }
        if(!TextUtils.isEmpty(localCacheJs)){
            combineDependDO.setLocalTempJsbundle(localCacheJs);
            putMemoryCache(combineDependDO.getCdnurl(),localCacheJs);
        }
    }

    public static String getJsByMtop(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        return ROCHelper.getRxTemplate(url);
    }

    /**
     * Uncached URLs are gathered in groups of ten. Each full group loads on a background thread,
     * and the remainder loads on the calling thread. For example, 23 uncached URLs give two
     * background batches of 10 and 3 loaded inline.
     */
    public static void preloadMemoryCache(){
        if(preloadUrls.size() == 0){
            return;
        }
        final List<String> ids = new ArrayList<String>();
        for(String identify:preloadUrls){
            if(TextUtils.isEmpty(identify)){
                continue;
            }
            if(TextUtils.isEmpty(getMemoryCache(identify))){
                ids.add(identify);
            }
            if(ids.size()>=10){
                // The batch is copied before ids is cleared and reused, so the background task
                // gets its own list while the loop keeps filling ids.
                final List<String> preloadIds = new ArrayList<String>();
                preloadIds.addAll(ids);
                ids.clear();
                AliThreadPool.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        preloadMemoryCache(preloadIds);
                    }
                });
            }
        }
        if(ids.size()>0){
            preloadMemoryCache(ids);
        }

    }

    /**
     * Loads every id without checking the memory tiers first; the no-argument overload does that
     * filtering. Each id gets a fresh CombineDependDO to carry the result, and null or empty ids
     * are ignored inside loadCacheJsBundle.
     */
    public static void preloadMemoryCache(List<String> ids){
        for(String identify:ids){
            CombineDependDO combineDependDO = new CombineDependDO();
            combineDependDO.setCdnurl(identify);
            loadCacheJsBundle(combineDependDO);
        }

    }

    /**
     * Checks the LRU first, which also marks the entry as recently used. It falls back to the soft
     * reference only when the LRU holds nothing non-empty, and returns "" when neither tier has
     * the text or the reference has been cleared.
     */
    private static String getMemoryCache(String cdnurl){
        if(TextUtils.isEmpty(cdnurl)){
            return "";
        }
        String localTempJsbundle = "";
        if (!TextUtils.isEmpty(coreBundleCache.get(cdnurl))){
            localTempJsbundle = coreBundleCache.get(cdnurl);
        } else {
            SoftReference<String> softReference = zcacheBundles.get(cdnurl);
            if (softReference != null && softReference.get() != null) {
                localTempJsbundle = softReference.get();
            }
        }
        return localTempJsbundle;
    }

    private static void putMemoryCache(String cdnurl,String temp){
        // Putting over an existing key fires entryRemoved, which moves the replaced text into the
        // soft-reference map.
        coreBundleCache.put(cdnurl,temp);
    }

    public static void destroy() {
        zcacheBundles.clear();
        coreBundleCache.evictAll();
    }

    private static class LoadJsTask implements Runnable{
        CombineDependDO dependDO;
        List<String> templateIds;
        CountDownLatch latch;

        public LoadJsTask(CombineDependDO dependDO, List<String> templateIds, CountDownLatch latch) {
            this.dependDO = dependDO;
            this.templateIds = templateIds;
            this.latch = latch;
        }

        @Override
        public void run() {
            if(dependDO!=null){
                loadCacheJsBundle(dependDO);
                if(TextUtils.isEmpty(dependDO.getLocalTempJsbundle())){
                    templateIds.add(dependDO.getCdnurl());
                }
            }
            latch.countDown();
        }
    }
}
