/*
 * A singleton that starts and tracks task workers. Building it registers the DataTrack plugin and,
 * on a pool thread, restores cached list data, starting a worker for each list whose first valid
 * task is within its time window. runTimeManagerInit then fetches remote task lists and scene
 * config. addTask starts tasks from pushed messages, and startNode keeps at most one worker per
 * list id. The pageCheckMap maps scene names to package names and is filled from the remote
 * config.
 */
package com.alibaba.wireless.rehoboam.runtime;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.InitDataPre;
import com.alibaba.wireless.behavior.plugin.DataTrackPlugin;
import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.container.util.ContainerUtil;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListDataManager;
import com.alibaba.wireless.rehoboam.runtime.netdata.RhbBussiness;
import com.alibaba.wireless.rehoboam.runtime.resource.ResourceManager;
import com.alibaba.wireless.rehoboam.runtime.worker.IWorker;
import com.alibaba.wireless.rehoboam.runtime.worker.NativeWorker;
import com.alibaba.wireless.rehoboam.runtime.worker.WorkerFactory;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.orange.candidate.VersionCompare;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.ut.mini.module.plugin.UTPluginMgr;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import platform.DebugInterceptor;

public class RunTimeManager {

    /**
     * Holds list data by list id; the public accessors below reach it through synchronized
     * methods.
     */
    private ListDataManager dataManager = new ListDataManager();

    /**
     * Field initializers run before this body, so cacheName and containerCacheName are already set
     * when the task reads them. dataTrackPlugin is made before the pooled task starts, so
     * runTimeManagerInit, called right after getInstance, finds it.
     */
    private RunTimeManager() {
        dataTrackPlugin = new DataTrackPlugin();
        // The cache read and plugin registration run on a pool thread, so a task restored from
        // cache may start after or alongside the first network fetch; startNode makes the
        // duplicate harmless.
        AliThreadPool.instance().runTaskNow(new Runnable() {
            @Override
            public void run() {
                DataTrack.getInstance().setDataTrackEventListener(dataTrackPlugin);
                UTPluginMgr.getInstance().registerPlugin(dataTrackPlugin);
                InteractiveManager.getInstance();
                ContainerCache containerCache = new ContainerCache(containerCacheName);
                // 读取本地缓存Rehoboam配置启动
                Map<String, ListData> cacheMap = (Map<String, ListData>) containerCache.getAsObject(cacheName);
                if (cacheMap != null && cacheMap.size() > 0) {
                    Set<String> keySet = cacheMap.keySet();
                    for (String key : keySet) {
                        ListData listData = cacheMap.get(key);
                        if (listData != null) {
                            // Only the first valid task bean of each cached list is tried. Its
                            // window includes the start and excludes the end: with startTime 1000
                            // and endTime 2000, a server time of 2000 starts nothing.
                            ListData.TaskDefineBean firstValidBean = ListDataManager.findFirstValidTaskBean(listData);
                            long serverTime = TimeStampManager.getServerTime();
                            if (serverTime >= firstValidBean.startTime && serverTime < firstValidBean.endTime) {
                                startNode(firstValidBean);
                                // 内存里面也存一份
                                putListData(firstValidBean.getListId(), listData);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The instance is built eagerly when the class is initialized, so the first call here also
     * runs the constructor's pooled task.
     */
    public static RunTimeManager getInstance() {
        return INSTANCE;
    }

    private static RunTimeManager INSTANCE = new RunTimeManager();

    private DataTrackPlugin dataTrackPlugin;

    private String cacheName = "rehoboamCache";

    /**
     * Must be called after getInstance so dataTrackPlugin exists. It fetches task lists, then
     * scene config, then sets up the plugin and registers the debug navigation interceptor.
     */
    public void runTimeManagerInit() {
        checkAndStart();
        fetchActivitySceneConfig();
        dataTrackPlugin.InitBx();
        registerPlatformDebugInterceptor();
    }

    private void fetchActivitySceneConfig() {
        RhbBussiness.fetchActivitySceneConfig(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                try {
                    if (baseOutDo instanceof POJOResponse) {
                        JSONObject data = ((POJOResponse) baseOutDo).getData();
                        // A config entry is kept only if the app version is no higher than maxV
                        // and no lower than minV, and an empty bound is ignored. For example, app
                        // 10.2.0 with maxV 10.1.0 compares greater than 0 and is skipped.
                        if (data.getJSONArray("data") != null) {
                            JSONArray jsonArray = data.getJSONArray("data");
                            for (int y = 0; y < jsonArray.size(); y++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(y);
                                String maxV = jsonObject.getString("maxV");
                                // 最大版本过滤
                                if (!(!TextUtils.isEmpty(maxV) && ContainerUtil.compareVersion(AppUtil.getVersionName(), maxV) > 0)) {
                                    String minV = jsonObject.getString("minV");
                                    if (!(!TextUtils.isEmpty(minV) && ContainerUtil.compareVersion(AppUtil.getVersionName(), minV) < 0)) {
                                        String sceneName = jsonObject.getString("sceneName");
                                        String android = jsonObject.getString("android");
                                        if (!TextUtils.isEmpty(sceneName) && !TextUtils.isEmpty(android)) {
                                            // A later entry with the same sceneName replaces an
                                            // earlier one.
                                            pageCheckMap.put(sceneName, android);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing is printed and the entries added so far remain.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {

            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

            }
        });
    }


    /**
     * Returns an empty string, not null, for an empty name or an unknown scene.
     */
    public String getScenePackageName(String sceneName) {
        if (!TextUtils.isEmpty(sceneName) && pageCheckMap.get(sceneName) != null) {
            return pageCheckMap.get(sceneName);
        } else {
            return "";
        }
    }

    private final String containerCacheName = "Rehoboam_Cache";

    /**
     * Workers by list id; an entry is added by startNode and is never removed in this class.
     */
    private Map<String, IWorker> mRunningWorkers = new ConcurrentHashMap<>();

    private Map<String, String> pageCheckMap = new HashMap<>();

    /**
     * Push message ids that have already started at least one task, used to drop repeated
     * deliveries.
     */
    private Set<Long> powerMsgTasks = new HashSet<Long>();

    public void checkAndStart() {
        // The callback may fire with null; only non-null beans reach startNode.
        dataManager.fetchData(new ListDataManager.fetchDataCallback() {
            @Override
            public void onCallBack(ListData.TaskDefineBean taskDefineBean) {
                if (taskDefineBean != null) {
                    startNode(taskDefineBean);
                }
            }
        });
    }

    /**
     * synchronized makes the check and the put one step. A second call with the same list id, from
     * the cache, a fetch or a push, keeps the existing worker and creates none.
     */
    private synchronized void startNode(ListData.TaskDefineBean taskDefineBean) {
        if (null == mRunningWorkers.get(taskDefineBean.getListId())) {
            IWorker iWorker = WorkerFactory.createWorker(taskDefineBean);
            mRunningWorkers.put(taskDefineBean.getListId(), iWorker);
        }
    }

    /**
     * Acts only on messages of type "rehoboamTaskExecute". The message is dropped if the app
     * version is below androidLowVersion or above androidMaxVersion, if it targets another user,
     * or if its power message id was already handled.
     */
    public void addTask(JSONObject data) {
        try {
            if (null != data && "rehoboamTaskExecute".equals(data.getString("type"))) {
                VersionCompare versionCompare = new VersionCompare();
                String androidLowVersion = data.getString("androidLowVersion");
                if (!TextUtils.isEmpty(androidLowVersion) && versionCompare.less(AppUtil.getVersionName(), androidLowVersion)) {
                    return;
                }

                String androidMaxVersion = data.getString("androidMaxVersion");
                if (!TextUtils.isEmpty(androidMaxVersion) && versionCompare.greater(AppUtil.getVersionName(), androidMaxVersion)) {
                    return;
                }

                String targetUserId = data.getString("targetUserId");
                // An empty targetUserId means the message applies to every user.
                if (!TextUtils.isEmpty(targetUserId) && !targetUserId.equals(LoginStorage.getInstance().getUserId())) {
                    return;
                }

                // 重复性判断
                long powerMsgId = data.getLongValue("__rhb_power_message_id__");
                // A missing id reads as 0, and 0 turns off the duplicate check.
                if (powerMsgId != 0) {
                    if (powerMsgTasks.contains(powerMsgId)) {
                        return;
                    }
                }

                if (null != data.get("data") && null != data.getJSONObject("data").get("rehoboamAppActivityInstance")) {
                    // The nested instance is turned back into JSON text and parsed into ListData;
                    // the list is stored before any node starts so workers can look it up.
                    ListData listData = JSON.parseObject(data.getJSONObject("data").get("rehoboamAppActivityInstance").toString(), ListData.class);
                    if (null != listData && listData.getTaskInstanceList() != null) {
                        dataManager.putListData(listData.getId(), listData);
                        for (int i = 0; i < listData.getTaskInstanceList().size(); i++) {
                            ListData.TaskDefineBean taskDefineBean = listData.getTaskInstanceList().get(i);
                            // Finished nodes are skipped; the rest start in list order.
                            if (taskDefineBean != null && !taskDefineBean.getTaskStatus().equals(ListDataManager.NODE_FINISH)) {
                                if (!InitDataPre.getInstance().getBoolean("rehoboamDebugModel", false)) {
                                    // Outside debug mode, a GRAY task ends the whole message:
                                    // later tasks are not started and the id is not recorded.
                                    if ("GRAY".equals(taskDefineBean.taskDefinitionStatus)) {
                                        return;
                                    }
                                }
                                taskDefineBean.setBizCode(listData.getBizCode());
                                taskDefineBean.setListId(listData.getId());
                                // Only the last element of the list is marked isLastNode, even
                                // when earlier tasks were skipped.
                                if (i == listData.getTaskInstanceList().size() - 1) {
                                    taskDefineBean.isLastNode = true;
                                }
                                ResourceManager.getInstance().add(taskDefineBean);
                                startNode(taskDefineBean);
                                if (powerMsgId != 0) {
                                    // The id is recorded only once a node has started, so a
                                    // message whose tasks are all finished can be processed again
                                    // later.
                                    powerMsgTasks.add(powerMsgId);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RuntimeManager", e.getLocalizedMessage());
        }
    }

    /**
     * Runs a single task at once on a pool thread without adding it to mRunningWorkers. It stores
     * a new ListData under the task id as text (id 42 gives "42"), with currentTimes 0 and times
     * 999.
     */
    public void startWorker(ListData.TaskDefineBean taskDefineBean) {
        if (null != taskDefineBean) {
            AliThreadPool.runNow(new Runnable() {
                @Override
                public void run() {
                    taskDefineBean.setListId(taskDefineBean.getId() + "");
                    ListData listData = new ListData();
                    listData.currentTimes = 0;
                    listData.times = 999;
                    dataManager.putListData(taskDefineBean.getId() + "", listData);
                    IWorker iWorker = WorkerFactory.createWorker(taskDefineBean);
                    iWorker.run("", "", new HashMap<>(), (int) taskDefineBean.getId());
                }
            });
        }
    }

    /**
     * Acts only when the worker for this id is a NativeWorker; the id must also parse as an int,
     * or Integer.parseInt throws.
     */
    public void startWorkByTaskId(String taskId) {
        if (mRunningWorkers.get(taskId) instanceof NativeWorker) {
            ((NativeWorker) mRunningWorkers.get(taskId)).run("scan_debug", "scan_debug", new HashMap<>(), Integer.parseInt(taskId));
        }
    }

    /**
     * These accessors share the instance lock with startNode.
     */
    public synchronized ListData getListData(String listId) {
        return dataManager.getListData(listId);
    }

    public synchronized void putListData(String listId, ListData listData) {
        dataManager.putListData(listId, listData);
    }

    public synchronized List<ListData> getOriginConfig() {
        return dataManager.getOriginalList();
    }

    /**
     * The interceptor is registered under the key it reports itself.
     */
    private void registerPlatformDebugInterceptor() {
        Navn navn = Navn.from();
        Interceptor interceptor = new DebugInterceptor();
        navn.registeInterceptor(interceptor.getKey(), interceptor);
    }
}
