/*
 * Serves SpaceX configuration to callers as a process-wide singleton. Reads first resolve an empty
 * dataKey to "_default_". They then try Orange, the migration cache, the SpaceX CacheCenter and
 * finally the caller's default. A CacheCenter miss starts initialization and submits a background
 * pull, so the data appears only on a later read. setConfig seeds CacheCenter from default JSON
 * through SpacexDispatch.parseData, which also notifies registered listeners. Listener
 * registration is delegated to SpacexDispatch under this object's lock.
 */
package com.alibaba.wireless.spacex.support;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.wireless.spacex.SpacexBizGroupListener;
import com.alibaba.wireless.spacex.SpacexConfig;
import com.alibaba.wireless.spacex.SpacexService;
import com.alibaba.wireless.spacex.cache.CacheCenter;
import com.alibaba.wireless.spacex.cache.MigrateOrangeCacheCenter;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.spacex.mtop.strategy.GroupIndexModel;
import com.alibaba.wireless.spacex.transaction.TransactionManager;
import com.alibaba.wireless.spacex.transaction.impl.InitTransaction;
import com.alibaba.wireless.spacex.transaction.impl.PullQrDataTransaction;
import com.alibaba.wireless.spacex.transaction.impl.PullSingleTransaction;
import com.alibaba.wireless.spacex.util.MigrateOrangeLog;
import com.alibaba.wireless.spacex.util.ModelUtil;
import com.alibaba.wireless.spacex.util.SpacexUtils;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.log.TLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class SpacexServiceSupport implements SpacexService {
    private static final String TAG = "SpacexServiceSupport";

    /**
     * Remembers which tracking keys were already uploaded, so each key is sent at most once while
     * this singleton lives.
     */
    private final CopyOnWriteArraySet<String> mDataTrackSet = new CopyOnWriteArraySet<>();

    /**
     * Set before the transaction is submitted, so InitTransaction is submitted at most once per
     * process, whatever its outcome.
     */
    private static volatile boolean isInit = false;

    private SpacexServiceSupport() {
    }

    public static SpacexServiceSupport instance() {
        // Holder idiom: the instance is created on first call, and class initialization makes that
        // creation happen once.
        return SpacexServiceSupportHandler.single;
    }

    @Override
    public synchronized void init() {
        if (!isInit) {
            isInit = true;
            TransactionManager.getInstance().submitTransaction(
                    new InitTransaction(null));
        }
    }

    /**
     * Synchronized on this instance, so registration, unregistration and init do not interleave
     * with one another.
     */
    @Override
    public synchronized void registBizGroupListener(String bizGroupName, String dataKey,
                                                    SpacexBizGroupListener listener) {
        SpacexDispatch.getInstance().registBizGroupListener(bizGroupName, dataKey, listener);
    }

    @Override
    public synchronized void unRegistBizGroupListener(String bizGroupName, String dataKey) {
        SpacexDispatch.getInstance().unRegistBizGroupListener(bizGroupName, dataKey);
    }

    @Override
    @Deprecated
    public JSONObject getDataByBiz(String bizGroupName) {
        return getDataByBiz(bizGroupName, null);
    }

    @Override
    @Deprecated
    public JSONObject getDataByBiz(String bizGroupName, JSONObject defaultValue) {
        // On a cache hit the cached group config is returned. On a miss, initialization and a
        // background pull for the group are started, and the caller's default is returned right
        // away.
        JSONObject cachedData = CacheCenter.getInstance().getGroupConfig(bizGroupName);
        if (cachedData == null) {
            init();
            HashMap<String, String> args = new HashMap<>();
            args.put("bizGroup", bizGroupName);
            args.put("nameSpace", SpacexConfig.getOrangeConfigGroupName());
            PullSingleTransaction transaction = new PullSingleTransaction(args);
            TransactionManager.getInstance().submitTransaction(transaction);
        } else {
            defaultValue = cachedData;
        }
        return defaultValue;
    }

    @Override
    @Deprecated
    public JSON getData(String bizGroupName, String dataKey) {
        return getData(bizGroupName, dataKey, null);
    }

    @Override
    public JSON getData(String bizGroupName, String dataKey, JSON defaultValue) {
        if (TextUtils.isEmpty(dataKey)) {
            dataKey = "_default_";
        }

        JSON data;
        // isUseOrange always returns true here, so getDataFromSpaceX is reached only as a fallback
        // inside getDataFromOrange.
        if (isUseOrange()) {
            data = getDataFromOrange(bizGroupName, dataKey, defaultValue);
        } else {
            data = getDataFromSpaceX(bizGroupName, dataKey, defaultValue);
        }

        return data;
    }

    @Deprecated
    public void getQRCodeSyncDraftData(String url) {
        // The text after "getQrCode?data=" is parsed as a JSON object of string pairs. If the URL
        // lacks that marker, split returns one element and index 1 throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, String> param = JSONObject.parseObject(url.split("getQrCode\\?data=")[1],
                new TypeReference<HashMap<String, String>>() {
                });
        PullQrDataTransaction transaction = new PullQrDataTransaction(param);
        TransactionManager.getInstance().submitTransaction(transaction);
    }

    @Override
    public void setConfig(String groupConfig, String data) {
        // Both the group index JSON and the default data JSON are required; if either is empty,
        // nothing is cached or notified.
        if (TextUtils.isEmpty(groupConfig) || TextUtils.isEmpty(data)) {
            return;
        }

        try {
            final List<GroupIndexModel> groups = JSON.parseArray(groupConfig, GroupIndexModel.class);
            Map<String, List<ConfigDataModel>> defaultConfig = ModelUtil.parseDefaltConfig(data);
            if (null == groups || null == defaultConfig || defaultConfig.size() == 0) {
                return;
            }
            // Configs whose bizGroup has no index model are not cached, but parseData still
            // validates them and notifies listeners about the valid ones. For known groups, each
            // data key is added to the index model before cacheIndex stores that model.
            SpacexDispatch.getInstance().parseData(defaultConfig, new SpacexDispatch.CacheCallBack() {
                @Override
                public void cacheConfig(ConfigDataModel configData) {
                    GroupIndexModel indexModel = ModelUtil.findIndexModel(groups, configData.getBizGroup());
                    if (indexModel != null) {
                        indexModel.addDataKey(configData.getDataKey());
                        CacheCenter.getInstance().cacheConfig(configData);
                    }
                }

                @Override
                public void cacheIndex(String bizGroup) {
                    GroupIndexModel indexModel = ModelUtil.findIndexModel(groups, bizGroup);
                    if (indexModel != null) {
                        CacheCenter.getInstance().cacheIndex(indexModel);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sources are tried in order, and the first non-empty one wins. The order is Orange custom
     * config for the namespace, then the migration cache keyed by namespace and mapped group name,
     * then the SpaceX path, and finally defaultValue.
     */
    private JSON getDataFromOrange(String bizGroupName, String dataKey, JSON defaultValue) {
        String namespace = SpacexConfig.getNamespace(bizGroupName, dataKey);
        try {
            String data = OrangeConfig.getInstance().getCustomConfig(namespace, null);
            if (!TextUtils.isEmpty(data)) {
                JSON jObj = JSON.parseObject(data, JSON.class);
                MigrateOrangeLog.d(TAG, "getDataFromOrange", "orange", namespace, jObj);
                MigrateOrangeLog.trackFromGetData("getDataFromOrange", "orange", namespace, "");
                return jObj;
            }
            String bizGroup = SpacexConfig.mappingGroupName(bizGroupName);
            JSON cacheData = MigrateOrangeCacheCenter.getInstance().getConfig(namespace, bizGroup);
            if (cacheData != null) {
                MigrateOrangeLog.d(TAG, "getDataFromOrange", "cache", namespace, cacheData);
                MigrateOrangeLog.trackFromGetData("getDataFromOrange", "cache", namespace, "");
                return cacheData;
            }
            // getDataFromSpaceX returns defaultValue on a miss, so a non-null default is returned
            // here and tracked as "spaceX". The later steps run only when defaultValue is null.
            JSON jsonData = getDataFromSpaceX(bizGroupName, dataKey, defaultValue);
            if (jsonData != null) {
                MigrateOrangeLog.d(TAG, "getDataFromOrange", "spaceX", namespace, jsonData);
                MigrateOrangeLog.trackFromGetData("getDataFromOrange", "spaceX", namespace, "");
                return jsonData;
            }
            // Namespaces containing "dx_prefetch" return the default without the default-path log
            // and tracking.
            if (namespace.contains("dx_prefetch")) {
                return defaultValue;
            }
            MigrateOrangeLog.d(TAG, "getDataFromOrange", "default", namespace, jsonData);
            MigrateOrangeLog.trackFromGetData("getDataFromOrange", "default", namespace, "");
            return defaultValue;
        } catch (Exception e) {
            TLog.loge(TAG, "getDataFromOrange error : " + e);
            MigrateOrangeLog.trackFromGetData("getDataFromOrange", "error", namespace, e.toString());
        }
        return defaultValue;
    }

    /**
     * A cached validity result from parseData is reused; otherwise the data is validated now.
     * Cached but invalid data returns defaultValue without a new pull. Only a cache miss starts
     * init and a single-group pull.
     */
    private JSON getDataFromSpaceX(String bizGroupName, String dataKey, JSON defaultValue) {
        ConfigDataModel data = CacheCenter.getInstance().getConfig(bizGroupName, dataKey);
        if (data != null) {
            boolean isValid;
            if (data.isCheckValid()) {
                isValid = data.isDataValid();
            } else {
                isValid = SpacexUtils.isDataValid(data);
            }
            if (isValid) {
                return data.getDataValue();
            }
        } else {
            init();
            HashMap<String, String> args = new HashMap<>();
            args.put("bizGroup", bizGroupName);
            args.put("nameSpace", SpacexConfig.getOrangeConfigGroupName());
            PullSingleTransaction transaction = new PullSingleTransaction(args);
            TransactionManager.getInstance().submitTransaction(transaction);
        }
        return defaultValue;
    }

    public void spaceXDataTrackUpload(String bizGroup, String dataKey) {
        // For example, ("home", "banner") gives the key "home&banner".
        String uniqueKey = bizGroup + "&" + dataKey;
        if (mDataTrackSet.add(uniqueKey)) {
            DataTrack.getInstance().customEvent("SpaceX_Data", uniqueKey, null);
        }
    }

    public void spaceXSuccessDataTrackUpload(String bizGroup, String dataKey) {
        // The " success" suffix keeps this key apart from the spaceXDataTrackUpload key, so both
        // events can be sent for the same pair, for example "home&banner success".
        String uniqueKey = bizGroup + "&" + dataKey + " success";
        if (mDataTrackSet.add(uniqueKey)) {
            DataTrack.getInstance().customEvent("SpaceX_Data_Fetch_Success", uniqueKey, null);
        }
    }

    public boolean isUseOrange() {
        return true;
    }

    private static class SpacexServiceSupportHandler {
        private final static SpacexServiceSupport single = new SpacexServiceSupport();
    }

}
