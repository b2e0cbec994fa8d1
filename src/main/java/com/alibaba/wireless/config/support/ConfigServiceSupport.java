/*
 * Polls a remote config center for changes to registered data ids and hands changed entries to
 * per-id listeners. init starts one check after a 15-second delay on a pool thread, registers a
 * periodic task with TimeLooper and listens to the "interval" key to retune its period. Each check
 * sends the stored briefs as JSON through NetService with up to three attempts. It then notifies
 * the listener for each changed id and merges the returned briefs into ConfigDataBriefStore, so
 * the next check sends them. The static isInit flag gates the periodic task and the fetch on
 * registration; the instance monitor guards the listener map and id set.
 */
package com.alibaba.wireless.config.support;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.config.ConfigChangeListener;
import com.alibaba.wireless.config.ConfigService;
import com.alibaba.wireless.config.OrangeChangeFaiedCallback;
import com.alibaba.wireless.config.model.ConfigCheckResult;
import com.alibaba.wireless.config.model.ConfigData;
import com.alibaba.wireless.config.model.ConfigDataBrief;
import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.core.util.TimeLooper;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class ConfigServiceSupport implements ConfigService {

    private static final String TAG = "ConfigServiceSupport";
    private static final String CONFIG_CHANGE_LOOP_ACTION = "config.change.loop.action";
    /**
     * Created eagerly; instance() makes a new one only if this field is null.
     */
    private static ConfigServiceSupport instance = new ConfigServiceSupport();
    /**
     * Set inside the delayed pool task, not when init returns, and cleared by destory.
     */
    private static boolean isInit = false;
    private static final int DEFAULT_INTERVAL = 300000; // first interval is 5 min
    /**
     * Exclusive bounds for a pushed interval in milliseconds; a value equal to either bound is
     * rejected.
     */
    private static final int MIN_INTERVAL = 100;
    private static final int MAX_INTERVAL = 86400000; // MAX_INTERVAL = 1 day

    /**
     * Ids registered in this process; the checks take their ids from ConfigDataBriefStore, not
     * from this set.
     */
    private Set<String> dataIds = new HashSet<String>();
    /**
     * One listener per data id; a repeated registration keeps the first listener.
     */
    private Map<String, ConfigChangeListener> configChangeListeners = new HashMap<String, ConfigChangeListener>();

    private OrangeChangeFaiedCallback mOrangeChangeFaiedCallback;

    public static ConfigServiceSupport instance() {
        if (instance == null) {
            instance = new ConfigServiceSupport();
        }
        return instance;
    }

    @Override
    public void init(Context context, ServiceConfig config) {
        Log.d(TAG, "init! start a loop to pull config change message!");
        // The early return applies only once the delayed task has set isInit, so calls during the
        // 15-second wait pass this check.
        if (isInit) {
            return;
        }
        AliThreadPool.runNow(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(15 * 1000);
                } catch (InterruptedException e) {
                }
                // Setting the flag before the first check lets the periodic task and later
                // registrations start fetching.
                isInit = true;
                String configBriefJsonString = ConfigDataBriefStore.instance()
                        .getConfigBriefJsonString();
                checkConfigIsChanged(configBriefJsonString);
            }
        });
        // 订阅定时任务
        TimeLooper.instance().registerTask(CONFIG_CHANGE_LOOP_ACTION, new CheckConfigChangeTask(),
                DEFAULT_INTERVAL, false);

        // 注册检查频率变化回调
        registConfigChangeListener("interval", new IntervalChangedListener());
    }

    @Override
    public synchronized void destory() {
        Log.d(TAG, "destory!");
        isInit = false;
        dataIds.clear();
        dataIds = new HashSet<String>();
        configChangeListeners.clear();
        configChangeListeners = new HashMap<String, ConfigChangeListener>();
    }

    @Override
    public synchronized void registConfigChangeListener(String dataId,
                                           ConfigChangeListener configChangeListener) {
        Log.d(TAG, "registConfigChangeListener! dataId=" + dataId);
        dataIds.add(dataId);

        ConfigDataBriefStore.instance().add(dataId);

        // A duplicate id still gets its store entry above, but keeps the first listener and skips
        // the immediate fetch.
        if (configChangeListeners.containsKey(dataId)) {
            return;
        }
        configChangeListeners.put(dataId, configChangeListener);
        // 监听后立即获取服务端配置数据
        if (isInit) {
            // The immediate check sends a brief holding only this data id, in a one-element array
            // matching the array form of getConfigBriefJsonString.
            ConfigDataBrief brief = new ConfigDataBrief();
            brief.setDataId(dataId);
            final String configBrief = JSON.toJSONString(new ConfigDataBrief[] {
                    brief
            });
            // Runs on a pool thread because checkConfigIsChanged blocks on network calls and
            // sleeps, which would otherwise hold this monitor.
            AliThreadPool.runNow(new Runnable() {
                @Override
                public void run() {
                    checkConfigIsChanged(configBrief);
                }
            });
        }

    }

    public synchronized void unregistConfigChangeListener(String dataId) {
        Log.d(TAG, "unregistConfigChangeListener! dataId=" + dataId);
        if (dataIds.contains(dataId)) {
            dataIds.remove(dataId);
        }
        configChangeListeners.remove(dataId);

        // Removing the stored brief stops later checks from asking for the id.
        ConfigDataBriefStore.instance().remove(dataId);
    }

    /**
     * Blocks its thread: up to three syncConnect calls with a 3-second sleep after each failure,
     * so three failures take at least 9 seconds; returns whether any attempt reported API success.
     */
    public boolean checkConfigIsChanged(String configBrief) {
        boolean isSendSucceed = false;
        for (int i = 0; i < 3; i++) {
            NetResult result = checkConfigIsChangedFromRemote(configBrief);
            if (result.isApiSuccess()) {
                isSendSucceed = true;
                processReturnObj((ConfigCenterRespone) result.getData());
                break;
            }
            try {
                Thread.sleep(3000);
            } catch (Exception e) {
                Log.d(TAG, "checkConfigIsChanged failed! retry!");
            }
        }
        return isSendSucceed;
    }

    /**
     * configBrief is null when the store holds nothing and is set on the request unchanged.
     */
    public static NetResult checkConfigIsChangedFromRemote(String configBrief) {
        ConfigCenterRequest request = new ConfigCenterRequest();
        request.accessTime = System.currentTimeMillis();
        request.client_config_brief = configBrief;
        Log.d("ConfigServiceSupport.checkConfigIsChanged", "configBrief=" + configBrief);
        return ((NetService) ServiceManager.get(NetService.class)).syncConnect(new NetRequest(
                request, ConfigCenterRespone.class));
    }

    private void processReturnObj(ConfigCenterRespone result) {
        if (result == null) {
            return;
        }

        ConfigCheckResult configCheckResult = result.getData();
        if (configCheckResult == null) {
            return;
        }

        if (configCheckResult.isConfigChanged()) {
            List<ConfigDataBrief> notifyResult = notifiedConfigChanged(configCheckResult);
            if (notifyResult.isEmpty()) {
                return;
            }
            // Only a changed result with at least one notified brief leads to a store write.
            updateConfigBrief(notifyResult);
        }
    }

    private List<ConfigDataBrief> notifiedConfigChanged(ConfigCheckResult configCheckResult) {
        List<ConfigDataBrief> list = new ArrayList<ConfigDataBrief>();
        for (ConfigData data : configCheckResult.getChangedList()) {
            ConfigChangeListener changeListener;
            // The lock covers only the lookup, so listener callbacks run outside the monitor and
            // may register or unregister ids.
            synchronized (this) {
                changeListener = configChangeListeners.get(data.getBrief().getDataId());
            }
            // Changed entries with no listener in this process are neither notified nor written
            // back.
            if (changeListener != null) {
                Log.d(TAG, "notify config change, dataId=" + data.getBrief().getDataId());
                try {
                    changeListener.onConfigChange(data);
                } catch (Exception e) {
                    // TODO 处理通知失败
                    Log.d(TAG, "one config notify failed! dataId=" + data.getBrief().getDataId());
                }
                // Reached even when the listener threw, so the brief is recorded either way.
                list.add(data.getBrief());
            }
        }
        return list;
    }

    /**
     * Merges the returned briefs over the stored map by data id, replacing older ones, and saves
     * the whole map.
     */
    private synchronized void updateConfigBrief(List<ConfigDataBrief> notifyResult) {
        Map<String, ConfigDataBrief> configBriefMap = ConfigDataBriefStore.instance()
                .getConfigBriefMap();
        if (configBriefMap == null) {
            configBriefMap = new HashMap<String, ConfigDataBrief>();
        }
        for (ConfigDataBrief brief : notifyResult) {
            configBriefMap.put(brief.getDataId(), brief);
        }
        ConfigDataBriefStore.instance().updateConfigBrief(JSON.toJSONString(configBriefMap));
    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    /**
     * 定时任务 获取变更的key，并通知变更
     */
    public class CheckConfigChangeTask implements Runnable {
        /**
         * Run by TimeLooper each period; does nothing before the delayed first check sets isInit
         * or after destory.
         */
        @Override
        public void run() {
            Log.d(TAG, "checkConfigIsChanged runing!");
            if (!isInit) {
                return;
            }
            String configBriefJsonString = ConfigDataBriefStore.instance()
                    .getConfigBriefJsonString();
            checkConfigIsChanged(configBriefJsonString);
        }
    }

    private class IntervalChangedListener implements ConfigChangeListener {
        @Override
        public void onConfigChange(ConfigData configChangeData) {
            String data = configChangeData.getData();
            // Example: "60000" sets a one-minute period; "100", "86400000", a negative value or a
            // non-number, which leaves 0, is ignored.
            int interval = 0;
            try {
                interval = Integer.parseInt(data);
            } catch (Exception e) {
            }
            // min=100 ms,max = 24h
            if (interval <= MIN_INTERVAL || interval >= MAX_INTERVAL) {
                return;
            }
            // setInterval is called only when the value differs from the current period.
            if (interval != TimeLooper.instance().getInterval()) {
                TimeLooper.instance().setInterval(interval);
            }
        }
    }

    public void setmOrangeChangeFaiedCallback(
            OrangeChangeFaiedCallback changFaiedCallback) {
        this.mOrangeChangeFaiedCallback = changFaiedCallback;
    }

    public void checkOrangeConfig() {
        // Without a callback this call does nothing.
        if (mOrangeChangeFaiedCallback != null) {
            mOrangeChangeFaiedCallback.onOrangeConfigChange();
        }

    }

}
