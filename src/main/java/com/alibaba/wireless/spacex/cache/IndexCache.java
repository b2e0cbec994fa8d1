/*
 * Per-group cache of GroupIndexModel, kept in a concurrent map keyed by the model's bizGroup and
 * mirrored to a file named "index" in that group's store directory. cacheIndex writes both;
 * getIndex reads memory, then the file, and keeps any file hit in memory.
 */
package com.alibaba.wireless.spacex.cache;

import com.alibaba.wireless.spacex.mtop.strategy.GroupIndexModel;
import com.alibaba.wireless.spacex.util.FileUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class IndexCache {
    /**
     * Also skipped by ConfigCache when it scans a group directory for config keys.
     */
    static final String FILE_NAME = "index";
    Map<String, GroupIndexModel> mIndexMap;

    IndexCache() {
        mIndexMap = new ConcurrentHashMap<>();
    }

    /**
     * cache index
     */
    void cacheIndex(GroupIndexModel index) {
        mIndexMap.put(index.bizGroup, index);
        persistentIndex(index);
    }

    /**
     * local cache disk persistence
     */
    private void persistentIndex(GroupIndexModel index) {
        FileUtil.persistentObject(index, FileUtil.getStorePath(index.bizGroup), FILE_NAME);
    }

    /**
     * local cache clean
     */
    void clearIndexCache(String bizGroup) {
        // Only memory is cleared; the index file remains, so getIndex reloads it unless the files
        // are deleted too, as CacheCenter.removeGroup does.
        mIndexMap.remove(bizGroup);
    }

    void clearIndexCache() {
        mIndexMap.clear();
    }

    /**
     * get local group index
     */
    GroupIndexModel getIndex(String bizGroup) {
        GroupIndexModel index = mIndexMap.get(bizGroup);
        // Read from memory first, then from file
        if (index == null) {
            index = getConfigDataLocal(bizGroup);
            if (index != null) {
                mIndexMap.put(bizGroup, index);
            }
        }
        return index;
    }

    /**
     * read local fileName index
     */
    GroupIndexModel getConfigDataLocal(String bizGroup) {
        String path = FileUtil.getStorePath(bizGroup);
        return (GroupIndexModel) FileUtil.restoreObject(path, FILE_NAME);
    }
}
