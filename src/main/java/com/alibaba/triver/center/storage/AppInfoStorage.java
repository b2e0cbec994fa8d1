/*
 * Caches app records in two layers: an in-memory LRU of up to ten records and a database table
 * reached through TriverDBProxy. It also keeps an accelerator config in shared preferences. Reads
 * try memory first and fill it from the database; writes go to the database and refresh memory
 * only for ids already cached. Public methods are synchronized on the single instance, and caught
 * exceptions are logged, so callers see null or no effect on failure.
 */
package com.alibaba.triver.center.storage;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.WorkerThread;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.center.AcceleratorConfig;
import com.alibaba.triver.kit.api.utils.SPUtils;
import com.alibaba.triver.utils.CommonUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppInfoStorage {

    private static final String TAG = "AppInfoCenter";

    private static AppInfoStorage mInstance;

    static {
        Dog.watch(74, "com.taobao.android:triver");
    }

    /**
     * Keyed by app id, with each entry counting as size one by default, so ten records at most
     * stay in memory and the least recently used goes first.
     */
    private static LruCache<String, AppInfoDao> sRAMCache = new LruCache<>(10);

    /**
     * The config saved in this process; once it is set, getConfig returns it without reading
     * preferences.
     */
    private AcceleratorConfig sAConfig;

    public static synchronized AppInfoStorage getInstance() {
        if (mInstance == null) {
            mInstance = new AppInfoStorage();
        }
        return mInstance;
    }

    private AppInfoStorage() {
    }

    // doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * A version that is empty or "*" matches any cached version. Asking for "2.0" while memory
     * holds "1.9" skips memory and queries the database for that app id and "2.0"; asking for "*"
     * returns the memory record whatever its version.
     */
    @WorkerThread
    public synchronized AppInfoDao selectInfoById(String sourceAppId, String version) {
        try {
            boolean hasVersion = !TextUtils.isEmpty(version) && !"*".equals(version);

            AppInfoDao appInfoDao = sRAMCache.get(sourceAppId);
            if (appInfoDao != null && (!hasVersion || version.equals(appInfoDao.version))) {
                // Unless the switch closes deep cloning, the memory hit is copied through a JSON
                // round trip, so callers can change the result without altering the cached record.
                if (CommonUtils.closeAppInfoManagerDeepClone()) {
                    return appInfoDao;
                } else{
                    return JSON.parseObject(JSONObject.toJSONString(appInfoDao), AppInfoDao.class);
                }
            }

            TriverDBProxy dbProxy = RVProxy.get(TriverDBProxy.class);
            if (dbProxy.isReady()) {
                String sql;
                if (hasVersion) {
                    sql = "SELECT * FROM cached_app_info2 WHERE appId='" + escapeSql(sourceAppId) + "' AND version='" + escapeSql(version) + "'";
                } else {
                    sql = "SELECT * FROM cached_app_info2 WHERE appId='" + escapeSql(sourceAppId) + "'";
                }
                Map<String, AppInfoDao> dbResultMap = dbProxy.querySQL(sql);
                if (dbResultMap != null) {
                    appInfoDao = dbResultMap.get(sourceAppId);
                }

                if (appInfoDao != null) {
                    // A database row goes into memory even when its version differs, so a later
                    // call with no version or "*" is served from memory.
                    sRAMCache.put(sourceAppId, appInfoDao);
                    if (hasVersion && !version.equals(appInfoDao.version)) {
                        RVLogger.d(TAG, sourceAppId + " don't hit DBCache, version is different!");
                    } else {
                        return appInfoDao;
                    }
                }
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "selectInfoById error", e);
        }

        return null;
    }

    @WorkerThread
    public synchronized Map<String, AppInfoDao> selectAll() {
        try {
            TriverDBProxy dbProxy = RVProxy.get(TriverDBProxy.class);
            if (dbProxy.isReady()) {
                String sql = "SELECT * FROM cached_app_info2";
                return dbProxy.querySQL(sql);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "selectAll error", e);
        }

        return null;
    }

    /**
     * Each id goes through deleteById, which re-enters the same lock (Java allows this) and clears
     * both memory and database.
     */
    @WorkerThread
    public synchronized void deleteByIds(Set<String> appIds) {
        try {
            for (String id : appIds) {
                deleteById(id);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "deleteByIds error", e);
        }
    }

    @WorkerThread
    public synchronized void deleteById(String appId) {
        // Memory is evicted first and whatever the database step does, so the record is not served
        // from memory even when the database is not ready or the delete throws.
        sRAMCache.remove(appId);
        try {
            TriverDBProxy dbProxy = RVProxy.get(TriverDBProxy.class);
            if (dbProxy.isReady()) {
                String sql = "DELETE FROM cached_app_info2 WHERE appId='" + escapeSql(appId) + "'";
                dbProxy.execSQL(sql);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "deleteById error", e);
        }
    }

    @WorkerThread
    public synchronized void insertOrUpdateInfo(AppInfoDao appInfoDao) {
        try {
            TriverDBProxy dbProxy = RVProxy.get(TriverDBProxy.class);
            if (dbProxy.isReady()) {
                insertOrUpdate(appInfoDao);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "insertOrUpdateInfo error", e);
        }
    }

    /**
     * An exception on one record stops the loop, so earlier records stay written and later ones
     * are skipped.
     */
    @WorkerThread
    public synchronized void insertOrUpdateInfo(List<AppInfoDao> daoList) {
        try {
            TriverDBProxy dbProxy = RVProxy.get(TriverDBProxy.class);
            if (dbProxy.isReady()) {
                for (AppInfoDao dao : daoList) {
                    insertOrUpdate(dao);
                }
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "insertOrUpdateInfos error", e);
        }
    }

    /**
     * Deletes rows whose last request time is more than effectiveTs milliseconds before now,
     * keeping the listed app ids; with effectiveTs 86400000 at time T, rows requested before T -
     * 86400000 go. Memory is left as it is.
     */
    @WorkerThread
    public synchronized void clearUnusedExcept(long effectiveTs, List<String> ignoreAppIds) {
        try {
            TriverDBProxy dbProxy = RVProxy.get(TriverDBProxy.class);
            if (dbProxy.isReady()) {
                StringBuilder sb = new StringBuilder();
                if (ignoreAppIds != null) {
                    for (Iterator<String> iterator = ignoreAppIds.iterator(); iterator.hasNext(); ) {
                        // Each id is escaped and quoted to build the IN list, so ids a and b give
                        // 'a','b'.
                        sb.append("'").append(escapeSql(iterator.next())).append("'");
                        if (iterator.hasNext()) {
                            sb.append(",");
                        }
                    }
                }
                String leftOut = sb.toString();

                String sql = "DELETE FROM cached_app_info2 WHERE lastRequestTimeStamp < " + (System.currentTimeMillis() - effectiveTs) + " AND appId NOT IN (" + leftOut + ")";
                dbProxy.execSQL(sql);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "clearUnusedExcept error", e);
        }
    }

    /**
     * Returns the config saved in this process if there is one; otherwise it parses the stored
     * JSON on each call, and returns null when nothing is stored or parsing throws.
     */
    @WorkerThread
    public synchronized AcceleratorConfig getConfig() {
        if (sAConfig != null) {
            return sAConfig;
        }

        try {
            String configStr = SPUtils.readString("accelerator_config", null);
            if (!TextUtils.isEmpty(configStr)) {
                return JSONObject.parseObject(configStr, AcceleratorConfig.class);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "getConfig errorr", e);
        }
        return null;
    }

    @WorkerThread
    public synchronized void saveConfig(AcceleratorConfig accelerator) {
        // Memory is set before the write, so getConfig sees the new config even if storing it
        // fails.
        sAConfig = accelerator;
        try {
            SPUtils.writeString("accelerator_config", JSONObject.toJSONString(accelerator));
        } catch (Exception e) {
            RVLogger.e(TAG, "saveConfig error", e);
        }
    }

    /**
     * Empties the whole memory cache, records of the kept ids included, then deletes every
     * database row whose app id is not listed.
     */
    @WorkerThread
    public synchronized void clearAllExcept(List<String> ignoreAppIds) {
        try {
            if (sRAMCache != null) {
                sRAMCache.evictAll();
            }
            TriverDBProxy dbProxy = RVProxy.get(TriverDBProxy.class);
            if (dbProxy.isReady()) {
                StringBuilder sb = new StringBuilder();
                if (ignoreAppIds != null) {
                    for (Iterator<String> iterator = ignoreAppIds.iterator(); iterator.hasNext(); ) {
                        sb.append("'").append(escapeSql(iterator.next())).append("'");
                        if (iterator.hasNext()) {
                            sb.append(",");
                        }
                    }
                }
                String leftOut = sb.toString();

                String sql = "DELETE FROM cached_app_info2 WHERE appId NOT IN (" + leftOut + ")";
                dbProxy.execSQL(sql);
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "clearUnusedExcept error", e);
        }
    }

    /**
     * Memory is refreshed only for an id already cached: replacing a key never grows the LRU, so
     * other records are not evicted, and a cached record matches what was last written. The
     * database write runs either way.
     */
    private void insertOrUpdate(AppInfoDao appInfoDao) {
        String appId = appInfoDao.appId;
        AppInfoDao ramHit = sRAMCache.get(appId);
        if (ramHit != null) {
            sRAMCache.put(appId, appInfoDao);
        }

        RVProxy.get(TriverDBProxy.class).insertOrUpdate(appInfoDao);
    }

}
