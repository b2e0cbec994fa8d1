/*
 * Resolves a namespace's JSON config through a fallback chain: the memory map, then a file under
 * the group's Orange store path, then the config bundled in GlobalConfig, which is parsed only
 * once and cached whole. On its first lookup a namespace also gets an Orange listener. That
 * listener's updates replace the memory entry and write the file, so later reads see pushed
 * values. Each source that answers is logged and tracked with its origin.
 */
package com.alibaba.wireless.spacex.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.launcher.biz.GlobalConfig;
import com.alibaba.wireless.spacex.util.FileUtil;
import com.alibaba.wireless.spacex.util.MigrateOrangeLog;
import com.alibaba.wireless.util.OrangeConfigContainer;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.log.TLog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * orange迁移跟踪：orange缓存管理
 */
public class OrangeCache {
    private static final String TAG = "OrangeCache";
    // namespace~orange config json
    private final ConcurrentHashMap<String, JSON> mConfigMap = new ConcurrentHashMap<>();
    // 需要监听的orange namespace集合
    private final Set<String> mListenerNamespaceSet = new CopyOnWriteArraySet<>();
    private volatile boolean mIsParseCodeJsonComplete = false;

    /**
     * Zero-length array used only as a monitor, so the bundled config is parsed by one thread at a
     * time.
     */
    private final byte[] mParseCodeJsonLock = new byte[0];

    protected JSON getConfigData(String namespace, String groupName) {
        JSON result = mConfigMap.get(namespace);
        if (result != null) {
            MigrateOrangeLog.d(TAG, "getConfigData", "cache", namespace, result);
            MigrateOrangeLog.trackFromCache("getConfigData", "cache", namespace, "");
            return result;
        }
        // Registration is attempted on every memory miss but takes effect only for the first call
        // per namespace.
        updateConfigFromOrange(namespace, groupName);
        result = getConfigDataLocal(namespace, groupName);
        if (result != null) {
            // If the listener or another thread stored a value meanwhile, that one is kept and
            // returned instead of the file copy.
            JSON existing = mConfigMap.putIfAbsent(namespace, result);
            if (existing != null) {
                result = existing;
            }
            MigrateOrangeLog.d(TAG, "getConfigData", "file", namespace, result);
            MigrateOrangeLog.trackFromCache("getConfigData", "file", namespace, "");
            return result;
        }
        // Bundled values are cached in memory but not written to disk, so after this they are
        // served as memory hits.
        result = getConfigCodeLocal(namespace);
        if (result != null) {
            MigrateOrangeLog.d(TAG, "getConfigData", "code", namespace, result);
            MigrateOrangeLog.trackFromCache("getConfigData", "code", namespace, "");
        }
        return result;
    }

    protected void updateCacheConfig(String namespace, String groupName, JSON json) {
        if (namespace == null || json == null) {
            TLog.loge(TAG, "updateCacheConfig: namespace or json is null, return");
            return;
        }
        cacheConfig(namespace, json);
        persistentConfig(namespace, groupName, json);
    }

    private JSON getConfigDataLocal(String namespace, String groupName) {
        String path = FileUtil.getStoreOrangePath(groupName);
        return (JSON) FileUtil.restoreJSON(path, namespace);
    }

    private JSON getConfigCodeLocal(String namespace) {
        synchronized (mParseCodeJsonLock) {
            // The flag is set before parsing, so a parse that throws is not retried; later calls
            // only look up the map, which yields null unless the bundle or a listener update
            // supplied the namespace.
            if (mIsParseCodeJsonComplete) {
                TLog.logd(TAG, "getConfigCodeLocal parse code json only once.");
                return mConfigMap.get(namespace);
            }
            mIsParseCodeJsonComplete = true;
            return parseCodeJson(namespace);
        }
    }

    private JSON parseCodeJson(String namespace) {
        try {
            JSONObject allJson = GlobalConfig.getSpaceToOriginJsonData();
            Set<String> keySet = allJson.keySet();
            for (String key : keySet) {
                JSON json = parseLocalJson(allJson, key);
                // Keys whose value is missing or not JSON come back null and are skipped by
                // cacheConfig, so they never reach the map.
                cacheConfig(key, json);
            }
        } catch (Exception e) {
            TLog.loge(TAG, "getConfigCodeLocal: parse allJson error, return null, " + e);
            return null;
        }
        return mConfigMap.get(namespace);
    }

    private void cacheConfig(String namespace, JSON json) {
        if (namespace == null || json == null) {
            TLog.loge(TAG, "cacheConfig: namespace or json is null, return");
            return;
        }
        mConfigMap.put(namespace, json);
    }

    private void persistentConfig(String namespace, String groupName, JSON json) {
        if (namespace == null || json == null) {
            TLog.loge(TAG, "persistentConfig: namespace or json is null, return");
            return;
        }
        FileUtil.persistentJSON(json, groupName, namespace);
    }

    private void updateConfigFromOrange(String namespace, String groupName) {
        // Set.add returns false for a known namespace, so each namespace is registered once for
        // the life of this cache, and the listener keeps the groupName of that first call for all
        // later writes.
        if (!mListenerNamespaceSet.add(namespace)) {
            TLog.logd(TAG, "updateConfigFromOrange: only first namespace need register");
            return;
        }
        MigrateOrangeLog.trackFromCacheRegister("updateConfigFromOrange", "register", namespace, "");
        OrangeConfigContainer.getInstance().registerListener(new String[]{namespace}, new OConfigListener() {
            @Override
            public void onConfigUpdate(String updatedNamespace, Map<String, String> stringStringMap) {
                // The updated namespace passed in is not read; the callback always fetches the
                // custom config of the namespace it was registered for, and an empty value leaves
                // cache and file unchanged.
                String customConfig = OrangeConfig.getInstance().getCustomConfig(namespace, null);
                if (TextUtils.isEmpty(customConfig)) {
                    TLog.loge(TAG, "updateConfigFromOrange: onConfigUpdate getCustomConfig is empty, return");
                    return;
                }
                try {
                    // Any failure here is logged and tracked; a parse error leaves the previous
                    // cached value in place.
                    JSON json = JSON.parseObject(customConfig, JSON.class);
                    updateCacheConfig(namespace, groupName, json);
                    TLog.logd(TAG, "updateConfigFromOrange: onConfigUpdate namespace = " + namespace);
                    MigrateOrangeLog.trackFromCacheRegister("updateConfigFromOrange", "onConfigUpdate", namespace, "");
                } catch (Exception e) {
                    TLog.loge(TAG, "updateConfigFromOrange onConfigUpdate error ", e);
                    MigrateOrangeLog.trackFromCacheRegister("updateConfigFromOrange", "error", namespace, e.toString());
                }
            }
        }, false);
    }

    private JSON parseLocalJson(JSONObject allJson, String namespace) {
        Object o = allJson.get(namespace);
        if (o == null) {
            TLog.loge(TAG, "getConfigCodeLocal: o is null, return");
            return null;
        }
        if (!(o instanceof JSON)) {
            TLog.loge(TAG, "getConfigCodeLocal: is not JSON, return");
            return null;
        }
        return (JSON) o;
    }
}
