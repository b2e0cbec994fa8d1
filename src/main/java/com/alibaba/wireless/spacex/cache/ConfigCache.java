/*
 * Two-level memory cache of config models, group then data key, backed by one serialized file per
 * key in the group's store directory, named by the data key. Reads check memory first and copy any
 * disk hit into memory. Writes go through cacheDiffConfig, which merges map-valued configs with
 * the previous value and then updates memory and disk. The group directory also holds the index
 * file written by IndexCache, which group scans skip.
 */
package com.alibaba.wireless.spacex.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.spacex.util.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ConfigCache {
    Map<String, ConcurrentHashMap<String, ConfigDataModel>> mConfigMap;

    ConfigCache() {
        mConfigMap = new ConcurrentHashMap<>();
    }

    /**
     * get config data
     */
    ConfigDataModel getConfigData(String bizGroup, String dataKey) {
        ConfigDataModel configDO = null;
        ConcurrentHashMap<String, ConfigDataModel> configDOMap = mConfigMap.get(bizGroup);
        if (configDOMap != null) {
            configDO = configDOMap.get(dataKey);
        }
        // A disk miss returns null without caching anything, so the next call reads the disk
        // again.
        if (configDO == null) {
            // First query memory cache, if the cache does not exist, query disk
            configDO = getConfigDataLocal(bizGroup, dataKey);
            if (configDO != null) {
                cacheConfig(configDO);
            }
        }
        return configDO;
    }

    /**
     * query all config under group
     */
    JSONObject getGroupConfig(String bizGroup) {
        JSONObject json = new JSONObject();
        // When the group is already in memory this is the live inner map, so entries added below
        // land in the cache itself; otherwise a throwaway map collects them while cacheConfig
        // fills the real one.
        ConcurrentHashMap<String, ConfigDataModel> configDOMap = mConfigMap.get(bizGroup);
        // Keys not yet in mConfigMap are read from the disk cache
        if (configDOMap == null) {
            configDOMap = new ConcurrentHashMap<>();
        }
        File[] files = FileUtil.getFileList(FileUtil.getStorePath(bizGroup));
        if (files != null) {
            for (File file : files) {
                // Files whose names already appear as keys are not reread, so the memory copy is
                // what gets returned.
                if (IndexCache.FILE_NAME.equals(file.getName()) || configDOMap.containsKey(file.getName())) {
                    continue;
                }
                ConfigDataModel configDO = getConfigDataLocal(bizGroup, file.getName());
                if (configDO != null) {
                    cacheConfig(configDO);
                    configDOMap.put(configDO.getDataKey(), configDO);
                }
            }
        }
        for (Map.Entry<String, ConfigDataModel> e : configDOMap.entrySet()) {
            json.put(e.getKey(), JSON.toJSON(e.getValue()));
        }
        return json;
    }

    /**
     * check whether dataKeys of the groupName is consistent
     */
    boolean isDataKeysMatch(String bizGroup, List<String> dataKeys) {
        File[] files = FileUtil.getFileList(FileUtil.getStorePath(bizGroup));
        // Example: keys [a, b] and files [a, index] leave b in the map, so the result is false; an
        // empty key list, or extra files, still give true.
        Map<String, Integer> dataKeysMap = new HashMap<>(dataKeys.size());
        for (String dataKey : dataKeys) {
            dataKeysMap.put(dataKey, 1);
        }
        if (files != null && files.length > 0) {
            for (File file : files) {
                dataKeysMap.remove(file.getName());
            }
        }
        return dataKeysMap.size() == 0;
    }

    /**
     * cache different fields of config
     */
    void cacheDiffConfig(ConfigDataModel configDO) {
        if (configDO == null) {
            return;
        }
        // Looking up the old value may itself pull it from disk into memory before the merge.
        ConfigDataModel oldConfig = getConfigData(configDO.getBizGroup(), configDO.getDataKey());
        // merge config
        if (oldConfig != null) {
            // When the old value is not empty and both the old and new values are Map<String, String>
            if (configDO.isMapValue() && oldConfig.isMapValue()) {
                JSONObject oldData = (JSONObject) oldConfig.getDataValue();
                JSONObject newData = (JSONObject) configDO.getDataValue();
                // Keys in the new map overwrite matching old keys and the rest of the old map is
                // kept: old {x:1, y:2} with new {y:3} yields {x:1, y:3}. The old JSONObject is
                // changed in place and becomes the new model's value; if either side is not a map,
                // the new value replaces the old one whole.
                oldData.putAll(newData);
                configDO.setDataValue(oldConfig.getDataValue());
            }
        }
        cacheConfig(configDO);
        persistentConfig(configDO);
    }

    /**
     * cache config
     */
    void cacheConfig(ConfigDataModel configDO) {
        ConcurrentHashMap<String, ConfigDataModel> configDOMap = mConfigMap.get(configDO.getBizGroup());
        if (configDOMap == null) {
            configDOMap = new ConcurrentHashMap<>();
            mConfigMap.put(configDO.getBizGroup(), configDOMap);
        }
        configDOMap.put(configDO.getDataKey(), configDO);
    }

    /**
     * persistent to local disk
     */
    private void persistentConfig(ConfigDataModel configDO) {
        FileUtil.persistentObject(configDO, FileUtil.getStorePath(configDO.getBizGroup()), configDO.getDataKey());
    }

    /**
     * clean config memory cache
     */
    void cleanConfig(String bizGroup) {
        // Only memory is dropped; the group's files stay, so the next getConfigData reloads from
        // disk.
        ConcurrentHashMap<String, ConfigDataModel> configDOMap = mConfigMap.get(bizGroup);
        if (configDOMap != null) {
            configDOMap.clear();
            mConfigMap.remove(bizGroup);
        }
    }

    void cleanConfig() {
        for (ConcurrentHashMap<String, ConfigDataModel> configDOMap : mConfigMap.values()) {
            configDOMap.clear();
        }
        mConfigMap.clear();
    }

    /**
     * read local fileName config
     */
    ConfigDataModel getConfigDataLocal(String bizGroup, String dataKey) {
        String path = FileUtil.getStorePath(bizGroup);
        return (ConfigDataModel) FileUtil.restoreObject(path, dataKey);
    }
}
