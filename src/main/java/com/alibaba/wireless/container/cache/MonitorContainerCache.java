/*
 * Wraps another IAVFSCache so that every cache operation is timed and, when profiling is switched
 * on, reported to the Android log. Each public method records SystemClock.elapsedRealtime() before
 * the call, hands the same arguments to the wrapped cache, then passes the elapsed milliseconds to
 * printLog along with an action label and the key. The delegate's return value is given back
 * unchanged, so callers see the same results with or without the wrapper. The only state is the
 * wrapped cache and a name, both fixed at construction.
 */
package com.alibaba.wireless.container.cache;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.watcher.ApmWatcher;
import com.taobao.alivfssdk.cache.IAVFSCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

/**
 * Callers can hold this in place of the wrapped cache, because every interface method is forwarded
 * with the same arguments and the wrapper adds nothing but a log line.
 */
public class MonitorContainerCache implements IAVFSCache {

    /**
     * Logcat tag shared by every message printLog writes, so one filter on this tag shows all
     * timings from all instances.
     */
    private static final String TAG = "Escape.avsf";

    /**
     * Receives every forwarded call; nothing checks it for null, so it must be non-null or the
     * first method call throws NullPointerException.
     */
    private IAVFSCache mCache;
    /**
     * Used only in log output, to tell apart several wrapped caches that log under the same tag.
     */
    private String mName;

    /**
     * Stores both arguments as given; no cache work happens here, so construction itself is never
     * timed or logged.
     */
    public MonitorContainerCache(IAVFSCache cache, String name) {
        mCache = cache;
        mName = name;
    }

    /**
     * Writes at most one debug line per call, and none when profiling is off; the two conditions
     * differ only in isProfDetailEnable, so they never both fire. For example, prof on with detail
     * off gives "objectForKey, name = n, cacheKey = k, launchStatus = ..., duration = 3"; with
     * detail on the same line also ends with the calling thread's name and priority. Being
     * protected, it can be overridden to send timings elsewhere, since every forwarding method
     * goes through it.
     */
    protected void printLog(String action, String cacheKey, long duration){
        // The message string is only built inside these branches, so when profiling is off the
        // cost per call is the two clock reads plus these flag checks.
        if(Global.isProfEnable() && !Global.isProfDetailEnable()) {
            Log.d(TAG, action + ", name = " + mName + ", cacheKey = " + cacheKey
                    + ", launchStatus = " + ApmWatcher.getStatusStr() + ", duration = " + duration);
        }
        if(Global.isProfEnable() && Global.isProfDetailEnable()){
            // Taken on the calling thread, so the name and priority show which thread waited on
            // the cache, not a worker the delegate might use.
            Thread thread = Thread.currentThread();
            Log.d(TAG, action + ", name = " + mName + ", cacheKey = " + cacheKey
                    + ", launchStatus = " + ApmWatcher.getStatusStr() + ", duration = " + duration
                + ", threadName = " + thread.getName() + ", threadPriority = " + thread.getPriority());
        }
    }

    @Override
    public Set<String> keySet() {
        // elapsedRealtime is a millisecond clock that only moves forward, so the difference below
        // cannot go negative when the wall clock changes; calls under one millisecond log as 0.
        final long start = SystemClock.elapsedRealtime();
        // If the delegate throws, the exception propagates and printLog is skipped, so failed
        // calls leave no timing line; this holds for every method below.
        Set<String> ret = mCache.keySet();
        // Operations with no single key log an empty cacheKey, here and in removeAllObject,
        // clearMemCache and close.
        printLog("keySet", "", SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean containObjectForKey(String key, int domain) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.containObjectForKey(key, domain);
        // Every containObjectForKey overload uses the same label and logs only the key, so in the
        // log the domain and subId variants cannot be told apart.
        printLog("containObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean containObjectForKey(String key) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.containObjectForKey(key);
        printLog("containObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean containObjectForKey(String key, String subId) {
        final long start = SystemClock.elapsedRealtime();
        // subId is passed to the delegate but not logged, so two lookups that differ only in subId
        // produce identical log lines apart from duration.
        boolean ret = mCache.containObjectForKey(key, subId);
        printLog("containObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean containObjectForKey(String key, String subId, int domain) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.containObjectForKey(key, subId, domain);
        printLog("containObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public void containObjectForKey(String key, OnObjectContainedCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        // The duration covers only the time until the delegate call returns; if the delegate
        // delivers its answer later through the callback, that later work is not in the logged
        // figure. The same holds for every callback overload below.
        mCache.containObjectForKey(key, callback);
        printLog("containObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void containObjectForKey(String key, String subId, OnObjectContainedCallback2 callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.containObjectForKey(key, subId, callback);
        printLog("containObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public List<String> extendsKeysForKey(String key) {
        final long start = SystemClock.elapsedRealtime();
        // The list is returned as the delegate built it; the wrapper neither copies nor filters
        // it.
        List<String> ret = mCache.extendsKeysForKey(key);
        printLog("extendsKeysForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public <T> T objectForKey(String key, Class<T> dataTypeInfo) {
        final long start = SystemClock.elapsedRealtime();
        // The type argument only shapes the delegate call; the object comes back exactly as the
        // delegate returned it.
        T ret = mCache.objectForKey(key, dataTypeInfo);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public <T> T objectForKey(String key, String subId, Class<T> dataTypeInfo) {
        final long start = SystemClock.elapsedRealtime();
        T ret = mCache.objectForKey(key, subId, dataTypeInfo);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public <T> T objectForKey(String key, String subId, Class<T> dataTypeInfo, int domain) {
        final long start = SystemClock.elapsedRealtime();
        T ret = mCache.objectForKey(key, subId, dataTypeInfo, domain);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public <T> T objectForKey(String key, int domain) {
        final long start = SystemClock.elapsedRealtime();
        T ret = mCache.objectForKey(key, domain);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public <T> T objectForKey(String key) {
        final long start = SystemClock.elapsedRealtime();
        // T here is inferred at the call site, and the wrapper passes the delegate's result on
        // without any cast of its own.
        T ret = mCache.objectForKey(key);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public <T> T objectForKey(String key, String subId) {
        final long start = SystemClock.elapsedRealtime();
        T ret = mCache.objectForKey(key, subId);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public <T> void objectForKey(String key, Class<T> dataTypeInfo, OnObjectGetCallback<T> callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.objectForKey(key,dataTypeInfo, callback);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public <T> void objectForKey(String key, String subId, Class<T> dataTypeInfo, OnObjectGetCallback2<T> callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.objectForKey(key,subId, dataTypeInfo, callback);
        printLog("objectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public boolean setObjectForKey(String key, Object obj) {
        final long start = SystemClock.elapsedRealtime();
        // The boolean result comes straight from the delegate, so a false from the wrapped cache
        // is logged with its duration just like a success.
        boolean ret = mCache.setObjectForKey(key, obj);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean setObjectForKey(String key, String subId, Object obj) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret =  mCache.setObjectForKey(key, subId, obj);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean setObjectForKey(String key, Object obj, int domain) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.setObjectForKey(key, obj, domain);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean setObjectForKey(String key, String subId, Object obj, int domain) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret =  mCache.setObjectForKey(key, subId, obj, domain);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public void setObjectForKey(String key, Object obj, OnObjectSetCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        // Timed like the other callback forms: the figure ends when the delegate returns, whether
        // or not the callback has run yet.
        mCache.setObjectForKey(key, obj, callback);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void setObjectForKey(String key, String subId, Object obj, OnObjectSetCallback2 callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.setObjectForKey(key, subId, obj,callback);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void setObjectForKey(String key, Object obj, int domain, OnObjectSetCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.setObjectForKey(key, obj, domain, callback);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void setObjectForKey(String key, String subId, Object obj, int domain, OnObjectSetCallback2 callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.setObjectForKey(key,subId, obj, domain, callback);
        printLog("setObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public boolean removeObjectForKey(String key, int domain) {
        final long start = SystemClock.elapsedRealtime();
        // Both domain and key reach the delegate, but the log line carries only the key and the
        // label.
        boolean ret = mCache.removeObjectForKey(key, domain);
        printLog("removeObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean removeObjectForKey(String key) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.removeObjectForKey(key);
        printLog("removeObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean removeObjectForKey(String key, String subId) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.removeObjectForKey(key, subId);
        printLog("removeObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean removeObjectForKey(String key, String subId, int domain) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.removeObjectForKey(key, subId, domain);
        printLog("removeObjectForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public void removeObjectForKey(String key, OnObjectRemoveCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        // As with the other callback forms, the duration ends when the delegate returns, not when
        // the callback reports the result.
        mCache.removeObjectForKey(key, callback);
        printLog("removeObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void removeObjectForKey(String key, String subId, OnObjectRemoveCallback2 callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.removeObjectForKey(key, subId, callback);
        printLog("removeObjectForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public boolean removeAllObject() {
        final long start = SystemClock.elapsedRealtime();
        // Logged once for the whole clear, with the duration covering everything the delegate does
        // before it returns.
        boolean ret = mCache.removeAllObject();
        printLog("removeAllObject", "", SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public void removeAllObject(OnAllObjectRemoveCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        // Only the time to hand the request to the delegate is measured; completion reported
        // through the callback may come later.
        mCache.removeAllObject(callback);
        printLog("removeAllObject", "", SystemClock.elapsedRealtime() - start);
    }

    @Override
    public InputStream inputStreamForKey(String key) {
        final long start = SystemClock.elapsedRealtime();
        // Timing covers only obtaining the stream; reading from it happens later in the caller and
        // is not counted.
        InputStream ret =  mCache.inputStreamForKey(key);
        printLog("inputStreamForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public InputStream inputStreamForKey(String key, String subId) {
        final long start = SystemClock.elapsedRealtime();
        InputStream ret = mCache.inputStreamForKey(key, subId);
        printLog("inputStreamForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public void inputStreamForKey(String key, OnStreamGetCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.inputStreamForKey(key, callback);
        printLog("inputStreamForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void inputStreamForKey(String key, String subId, OnStreamGetCallback2 callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.inputStreamForKey(key, subId, callback);
        printLog("inputStreamForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public boolean setStreamForKey(String key, InputStream inputStream) {
        final long start = SystemClock.elapsedRealtime();
        // The duration includes whatever reading of inputStream the delegate does before
        // returning; the wrapper itself never touches the stream.
        boolean ret = mCache.setStreamForKey(key, inputStream);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean setStreamForKey(String key, String subId, InputStream inputStream) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.setStreamForKey(key, subId, inputStream);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean setStreamForKey(String key, InputStream inputStream, int domain) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.setStreamForKey(key, inputStream, domain);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public boolean setStreamForKey(String key, String subId, InputStream inputStream, int domain) {
        final long start = SystemClock.elapsedRealtime();
        boolean ret = mCache.setStreamForKey(key, subId, inputStream, domain);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public void setStreamForKey(String key, InputStream inputStream, OnStreamSetCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        // If the delegate consumes the stream after returning and reports through the callback,
        // that work falls outside the logged duration.
        mCache.setStreamForKey(key, inputStream, callback);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void setStreamForKey(String key, String subId, InputStream inputStream, OnStreamSetCallback2 callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.setStreamForKey(key, subId, inputStream, callback);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void setStreamForKey(String key, InputStream inputStream, int domain, OnStreamSetCallback callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.setStreamForKey(key, inputStream, domain, callback);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void setStreamForKey(String key, String subId, InputStream inputStream, int domain, OnStreamSetCallback2 callback) {
        final long start = SystemClock.elapsedRealtime();
        mCache.setStreamForKey(key, subId, inputStream, domain, callback);
        printLog("setStreamForKey", key, SystemClock.elapsedRealtime() - start);
    }

    @Override
    public long lengthForKey(String key) {
        final long start = SystemClock.elapsedRealtime();
        // The length is returned exactly as the delegate reports it; the wrapper does not
        // interpret it.
        long ret = mCache.lengthForKey(key);
        printLog("lengthForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public long lengthForKey(String key, String subId) {
        final long start = SystemClock.elapsedRealtime();
        long ret = mCache.lengthForKey(key, subId);
        printLog("lengthForKey", key, SystemClock.elapsedRealtime() - start);
        return ret;
    }

    @Override
    public void clearMemCache() {
        final long start = SystemClock.elapsedRealtime();
        // Only the delegate's in-memory part is affected as far as the name says; the wrapper
        // keeps no memory of its own, so there is nothing here to clear.
        mCache.clearMemCache();
        printLog("clearMemCache", "", SystemClock.elapsedRealtime() - start);
    }

    @Override
    public void close() throws IOException {
        final long start = SystemClock.elapsedRealtime();
        // If the delegate's close throws IOException, it propagates to the caller and no close
        // line is logged; the wrapper holds no resource of its own to release.
        mCache.close();
        printLog("close", "", SystemClock.elapsedRealtime() - start);
    }

}
