/*
 * Routes business-group listener registration either to Orange namespaces or to an in-process
 * registry, and delivers parsed default config to the in-process listeners. In the in-process
 * path, listeners are keyed by "group:dataKey". A change that arrives before any listener is
 * registered for its key is recorded in bizChangeCache. When a listener later registers for that
 * key, the change is replayed from CacheCenter. parseData drives this: it caches each config
 * through a callback, marks whether it is valid, caches the group index, and only then notifies
 * listeners about the valid entries.
 */
package com.alibaba.wireless.spacex.support;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.spacex.SpacexBizGroupListener;
import com.alibaba.wireless.spacex.SpacexConfig;
import com.alibaba.wireless.spacex.cache.CacheCenter;
import com.alibaba.wireless.spacex.monitor.SpaceXMonitor;
import com.alibaba.wireless.spacex.mtop.config.ConfigDataModel;
import com.alibaba.wireless.spacex.util.MigrateOrangeLog;
import com.alibaba.wireless.spacex.util.SpacexUtils;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.log.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpacexDispatch {

    private static final String TAG = "spacex.SpacexDispatch";

    /**
     * Keyed by transferBizDataKey; only the first listener registered for a key is kept.
     */
    private final  Map<String, SpacexBizGroupListener> mBizChangeListenersBySpaceX = new HashMap<>();
    /**
     * Keyed by Orange namespace. It holds the wrapper that unregisterListenerByOrange passes back
     * to Orange.
     */
    private final Map<String, OConfigListener> mBizChangeListenersByOrange = new HashMap<>();
    /**
     * Marks keys whose change was not delivered because no listener existed; the value is always 1
     * and only its presence is checked.
     */
    private Map<String, Integer> bizChangeCache = new HashMap<>();

    private static final SpacexDispatch instance = new SpacexDispatch();

    public static SpacexDispatch getInstance() {
        return instance;
    }

    private SpacexDispatch() {
    }

    public void registBizGroupListener(String bizGroupName, String dataKey,
                                       SpacexBizGroupListener listener) {
        if (SpacexServiceSupport.instance().isUseOrange()) {
            registerListenerByOrange(bizGroupName, dataKey, listener);
        } else {
            registerListenerBySpaceX(bizGroupName, dataKey, listener);
        }
    }

    public void unRegistBizGroupListener(String bizGroupName, String dataKey) {
        if (SpacexServiceSupport.instance().isUseOrange()) {
            unregisterListenerByOrange(bizGroupName, dataKey);
        } else {
            unregisterListenerBySpacex(bizGroupName, dataKey);
        }
    }

    /**
     * For each group, every config is handed to cacheConfig before validation, so the index also
     * records data keys whose data is invalid. cacheIndex runs once all of the group's configs
     * have been cached, and listeners are called only after that, for the valid configs only.
     */
    public void parseData(Map<String, List<ConfigDataModel>> defaultConfig, SpacexDispatch.CacheCallBack callBack) {
        for (Map.Entry<String, List<ConfigDataModel>> entry : defaultConfig.entrySet()) {
            String bizGroup = entry.getKey();
            List<ConfigDataModel> bizConfig = defaultConfig.get(bizGroup);
            List<ConfigDataModel> validBizData = new ArrayList<>();
            //遍历单个业务场
            for (ConfigDataModel configData : bizConfig) {
                String dataKey = configData.getDataKey();
                // 在校验前cache所有的业务数据，用以更新index使用
                if (null != callBack) {
                    callBack.cacheConfig(configData);
                }
                //校验数据是否合法
                boolean dataValid = SpacexUtils.isDataValid(configData);
                // Storing the result lets getDataFromSpaceX reuse it instead of validating again.
                configData.setCheckValid(true);
                configData.setDataValid(dataValid);
                if (dataValid) {
                    // 校验后统一对合法业务场景数据进行业务场景通知
                    validBizData.add(configData);
                }
            }
            if (null != callBack) {
                callBack.cacheIndex(bizGroup);
            }
            for (ConfigDataModel configData : validBizData) {
                SpacexDispatch.getInstance().notifyBizGroup(bizGroup, configData.getDataKey(),
                        configData.getDataValue());
            }
        }
    }

    /**
     * A listener is called on the current thread, and the pending mark is cleared. Without a
     * listener the key is marked pending, so that registerListenerBySpaceX can replay it.
     */
    private void notifyBizGroup(String bizGroup, String dataKey, JSON newData) {
        String key = transferBizDataKey(bizGroup, dataKey);
        SpacexBizGroupListener listener = mBizChangeListenersBySpaceX.get(key);
        if (listener != null) {
            listener.onDataChange(newData);
            bizChangeCache.remove(key);
        } else {
            bizChangeCache.put(key, 1);
        }
    }

    /**
     * A null dataKey maps to "_default_"; for example ("home", null) gives "home:_default_".
     */
    private String transferBizDataKey(String bizGroupName, String dataKey){
        if (null == dataKey) {
            dataKey = "_default_";
        }
        StringBuilder key = new StringBuilder();
        key.append(bizGroupName).append(':').append(dataKey);
        return key.toString();
    }

    private void registerListenerByOrange(String bizGroupName, String dataKey,
                                          SpacexBizGroupListener listener){
        // Substituting "_default_" here gives a null dataKey the same namespace as an explicit
        // "_default_".
        dataKey = null == dataKey ? "_default_" : dataKey;
        final String namespace = SpacexConfig.getNamespace(bizGroupName, dataKey);
        MigrateOrangeLog.trackFromRegisterListener("registListenerByOrange", "register", namespace, "");
        TLog.logd(TAG, "registerListenerByOrange namespace = " + namespace);
        // The callback ignores the configs map and reads the whole namespace content again. Empty
        // content, a null listener or unparsable JSON are logged and tracked, and the listener is
        // not called.
        OConfigListener oConfigListener = new OConfigListener() {
            @Override
            public void onConfigUpdate(String namespace, Map<String, String> configs) {
                String data = OrangeConfig.getInstance().getCustomConfig(namespace, null);
                if (TextUtils.isEmpty(data)) {
                    TLog.loge(TAG, "registerListenerByOrange onConfigUpdate: data is empty , namespace = " + namespace);
                    MigrateOrangeLog.trackFromRegisterListener("registListenerByOrange", "onConfigUpdate data is empty", namespace, "");
                    return;
                }
                if (listener == null) {
                    TLog.loge(TAG, "registerListenerByOrange onConfigUpdate listener is null : namespace = " + namespace );
                    MigrateOrangeLog.trackFromRegisterListener("registListenerByOrange", "onConfigUpdate listener is null", namespace, "");
                    return;
                }
                try {
                    JSON jObj = JSON.parseObject(data, JSON.class);
                    listener.onDataChange(jObj);
                    TLog.logd(TAG, "registerListenerByOrange onConfigUpdate success : namespace = " + namespace);
                    MigrateOrangeLog.trackFromRegisterListener("registListenerByOrange", "onConfigUpdate success", namespace, "");
                } catch (Exception e) {
                    TLog.loge(TAG, "registerListenerByOrange onConfigUpdate: json parse error namespace = " + namespace, e);
                    MigrateOrangeLog.trackFromRegisterListener("registListenerByOrange", "onConfigUpdate json parse error", namespace, e.toString());
                }
            }
        };
        // A later registration for the same namespace replaces the stored wrapper.
        mBizChangeListenersByOrange.put(namespace, oConfigListener);
        OrangeConfig.getInstance().registerListener(new String[]{namespace}, oConfigListener, false);
    }

    private void registerListenerBySpaceX(String bizGroupName, String dataKey, SpacexBizGroupListener listener){
        String key = transferBizDataKey(bizGroupName, dataKey);
        SpaceXMonitor.d(TAG, "registerBizGroupListener! listener = " + key);
        // A second registration for an existing key is ignored, so the first listener stays in
        // place.
        if (!mBizChangeListenersBySpaceX.containsKey(key)) {
            mBizChangeListenersBySpaceX.put(key, listener);
        }

        try {
            // When a change for this key is pending, the cached config is re-sent through
            // notifyBizGroup. This calls the stored listener and clears the mark. Exceptions
            // during this replay are logged, not thrown.
            if (bizChangeCache.get(key) != null) {
                SpaceXMonitor.d(TAG, "bizChangeCache has cache change not notify:" + key);
                ConfigDataModel configModel = CacheCenter.getInstance().getConfig(bizGroupName, dataKey);
                if (configModel != null) {
                    notifyBizGroup(configModel.getBizGroup(), configModel.getDataKey(), configModel.getDataValue());
                }
            }
        } catch (Exception e) {
            SpaceXMonitor.e(TAG, SpacexUtils.getExceptionMsg("bizChangeCache restore fail", e));
        }
    }

    private void unregisterListenerByOrange(String bizGroupName, String dataKey){
        String namespace = SpacexConfig.getNamespace(bizGroupName, dataKey);
        OConfigListener oConfigListener = mBizChangeListenersByOrange.get(namespace);
        OrangeConfig.getInstance().unregisterListener(new String[]{namespace}, oConfigListener);
    }

    /**
     * Only the listener is removed; any pending mark for the key remains.
     */
    private void unregisterListenerBySpacex(String bizGroupName, String dataKey){
        String key = transferBizDataKey(bizGroupName, dataKey);
        if (mBizChangeListenersBySpaceX.containsKey(key)) {
            mBizChangeListenersBySpaceX.remove(key);
        }
    }

    /**
     * parseData calls cacheConfig once for each config before validating it. It calls cacheIndex
     * once per group, after all of that group's configs.
     */
    public interface CacheCallBack {
        void cacheConfig(ConfigDataModel configData);

        void cacheIndex(String bizGroup);
    }

}
