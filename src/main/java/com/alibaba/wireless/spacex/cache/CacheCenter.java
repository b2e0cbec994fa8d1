/*
 * Eagerly created singleton that fronts two in-memory caches, one for per-group index models and
 * one for per-key config models, each backed by files under a per-group store path. It also keeps,
 * in the "Spacex" shared preferences, the app version last marked as entered. Callers can
 * therefore run first-launch work once per version by checking isFirstEnter and then calling
 * enterSuccess. Removal clears memory before files and sends failures to the monitor log instead
 * of throwing.
 */
package com.alibaba.wireless.spacex.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.monitor.SpaceXMonitor;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.spacex.mtop.strategy.GroupIndexModel;
import com.alibaba.wireless.spacex.util.FileUtil;
import com.alibaba.wireless.spacex.util.SpacexUtils;
import com.alibaba.wireless.util.AppBaseUtil;
import com.alibaba.wireless.util.VersionUtil;

import java.util.List;

/**
 * store config or global config
 */
public class CacheCenter {
    private static final String TAG = "spacex.CacheCenter";
    private static final CacheCenter instance = new CacheCenter();
    IndexCache indexCache;
    ConfigCache configCache;

    public static CacheCenter getInstance() {
        return instance;
    }

    private CacheCenter() {
        configCache = new ConfigCache();
        indexCache = new IndexCache();
    }

    /**
     * cache index
     */
    public void cacheIndex(GroupIndexModel config) {
        indexCache.cacheIndex(config);
    }

    /**
     * get index
     */
    public GroupIndexModel getIndex(String bizGroup) {
        return indexCache.getIndex(bizGroup);
    }

    /**
     * save config
     */
    public void cacheConfig(ConfigDataModel configDO) {
        configCache.cacheDiffConfig(configDO);
    }


    /**
     * get cached config
     */
    public ConfigDataModel getConfig(String bizGroup, String dataKey) {
        // An empty or null key maps to the "_default_" entry, so callers without a key read one
        // shared config per group.
        dataKey = TextUtils.isEmpty(dataKey) ? "_default_" : dataKey;
        return configCache.getConfigData(bizGroup, dataKey);
    }

    /**
     * get all cached config
     */
    public JSONObject getGroupConfig(String bizGroup) {
        return configCache.getGroupConfig(bizGroup);
    }

    /**
     * check whether every dataKey has a local cache file
     */
    public boolean isDataKeysMatch(String bizGroup, List<String> dataKeys) {
        return configCache.isDataKeysMatch(bizGroup, dataKeys);
    }

    /**
     * check whether first time enter since this version
     */
    public boolean isFirstEnter() {
        SharedPreferences sharedPreferences = AppBaseUtil.getApplication().getSharedPreferences("Spacex", Context.MODE_PRIVATE);
        String lastVersion = sharedPreferences.getString("last_version", "");
        // Example: stored version A with running version B gives true; after enterSuccess stores
        // B, the same check gives false until the app version changes again.
        return TextUtils.isEmpty(lastVersion) || !getVersion().equals(lastVersion);
    }

    /**
     * first time enter success
     */
    public void enterSuccess() {
        AppBaseUtil.getApplication().getSharedPreferences("Spacex", Context.MODE_PRIVATE).edit()
                .putString("last_version", getVersion()).apply();
    }

    private String getVersion() {
        return VersionUtil.getVersionName(AppBaseUtil.getApplication());
    }


    /**
     * Memory is cleared before the group's files are deleted; if deletion throws, the error is
     * only logged, the memory copies are already gone, and later reads fall back to whatever files
     * remain.
     */
    public void removeGroup(String bizGroup) {
        try {
            indexCache.clearIndexCache(bizGroup);
            configCache.cleanConfig(bizGroup);
            FileUtil.clearCacheFile(FileUtil.getStorePath(bizGroup));
        } catch (Exception e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("cleanConfig " + bizGroup, e));
        }
    }

    public void removeAll() {
        try {
            indexCache.clearIndexCache();
            configCache.cleanConfig();
            // Deletes one fixed directory rather than per-group store paths, after both memory
            // caches are emptied.
            FileUtil.clearCacheFile("/spacex_dir");
        } catch (Exception e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("cleanAllConfig", e));
        }
    }
}
