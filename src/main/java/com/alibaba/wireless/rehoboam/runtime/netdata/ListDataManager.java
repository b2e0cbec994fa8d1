/*
 * Fetches the task-list protocol, drops finished lists, and reports each remaining list's first
 * pending task to a caller's callback. The success listener tags every task bean with its list's
 * id and bizCode, registers it with ResourceManager, and indexes lists by id in mRunningList,
 * which putListData also writes. Persistent lists are cached on a pool thread, and then a posted
 * runnable fires a scene trigger and replays stored compensation events.
 */
package com.alibaba.wireless.rehoboam.runtime.netdata;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.behavior.BehaviorManager;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.rehoboam.RHBCompensateEvents;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.runtime.resource.ResourceManager;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.NetWorkUtils;
import com.taobao.application.common.ApmManager;
import com.taobao.application.common.IAppPreferences;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.ut.mini.UTPageHitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ListDataManager {
    private static final String TAG = "RHBListDataFetch";
    private final String containerCacheName = "Rehoboam_Cache";
    private String cacheName = "rehoboamCache";
    /**
     * Holds the last fetched lists minus those whose runningStatus is FINISH; it stays null until
     * a fetch succeeds and parses a non-empty result.
     */
    private List<ListData> mOriginalList;
    /**
     * Lists indexed by id. Entries are never removed here, so ids from earlier fetches remain, and
     * a later fetch overwrites the entry for a repeated id.
     */
    private HashMap<String, ListData> mRunningList = new HashMap<>();
    /**
     * Ids passed to putListData; fetchData skips the callback for these ids but still refreshes
     * their entries.
     */
    private Set<String> nodeActioned = new HashSet<>();
    /**
     * True only until the first fetchData call on this instance, which then sends startUpApp as
     * true.
     */
    private boolean isFirstStart = true;
    public static String NODE_NO_START = "NO_START";
    public static String NODE_RUNNING = "RUNNING";
    public static String NODE_FINISH = "FINISH";

    /**
     * 找到list中第一个有效的bean
     * list没完成，bean没完成，将bean返回，说明这个是一条进行中的标记着有效的任务流程
     */
    public static ListData.TaskDefineBean findFirstValidTaskBean(ListData listData) {
        // Example: statuses FINISH, RUNNING, NO_START return the RUNNING bean. Any status other
        // than the two pending ones is skipped like FINISH, and a list with no pending task yields
        // null. The task list must be non-null; fetchData only calls this for non-empty lists.
        List<ListData.TaskDefineBean> taskInstanceList = listData.getTaskInstanceList();
        for (int i = 0; i < taskInstanceList.size(); i++) {
            if (NODE_FINISH.equals(taskInstanceList.get(i).getTaskStatus())) {
                continue;
            } else if (NODE_NO_START.equals(taskInstanceList.get(i).getTaskStatus()) ||
                    NODE_RUNNING.equals(taskInstanceList.get(i).getTaskStatus())) {
                return taskInstanceList.get(i);
            } else {
                continue;
            }
        }
        return null;
    }

    /**
     * Starts one asynchronous request and returns nothing; all work on the result happens in the
     * listener, so callbacks arrive later.
     */
    public void fetchData(final fetchDataCallback callback) {
        final Map cacheTask = new HashMap<>();
        boolean firstStart = false;
        if (isFirstStart) {
            firstStart = true;
            isFirstStart = false;
        }

        // 设备等级
        int deviceLevel = 0;
        IAppPreferences appPreferences = ApmManager.getAppPreferences();
        if (appPreferences != null) {
            // A missing preference yields -1, so the level sent is 0; a stored level of 2 is sent
            // as 3.
            int level = appPreferences.getInt("deviceLevel", -1);
            deviceLevel = level + 1;
        }
        // 网络状态
        String netState;
        String netWork = NetWorkUtils.getNetWork();
        // Maps the network type to a code: wifi is "2", none is "0", and every other value is "1".
        if ("wifi".equals(netWork)) {
            netState = "2";
        } else if ("none".equals(netWork)) {
            netState = "0";
        } else {
            netState = "1";
        }

        RhbBussiness.fetchRhbNetConfig(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                Log.d(TAG, "onSuccess: ");
                // Closes the timing started by RhbBussiness.fetchRhbNetConfig; the error callbacks
                // do not close it.
                ComputeMonitor.endFetchProtocol();
                try {
                    // Responses of any other type are ignored silently. Any exception during
                    // parsing or dispatch is caught and only printed below.
                    if (baseOutDo instanceof ListDataResponse) {
                        JSONObject jsonObject = JSON.parseObject(((ListDataResponse) baseOutDo).getData());
                        if (jsonObject.get("result") == null) {
                            DLog.i("rehoboam", "4050", "任务为null", "");
                            return;
                        }
                        String rehoboamLists = jsonObject.get("result").toString();
                        String behaviorExt = jsonObject.getString("extInfo");
                        // The optional extInfo may carry urlMappings, which are pushed to
                        // BehaviorManager before any task is processed.
                        if (!TextUtils.isEmpty(behaviorExt)) {
                            String behaviorMappings = JSON.parseObject(behaviorExt).getString("urlMappings");
                            if (!TextUtils.isEmpty(behaviorMappings)) {
                                BehaviorManager.getInstance().setUrlMappingData(behaviorMappings);
                            }
                        }

                        List<ListData> rehoboamList = JSON.parseArray(rehoboamLists, ListData.class);
                        if (CollectionUtil.isEmpty(rehoboamList)) {
                            DLog.i("rehoboam", "4050", "任务为null", "");
                            return;
                        }
                        Iterator<ListData> iterator = rehoboamList.iterator();
                        while (iterator.hasNext()) {
                            ListData listData = iterator.next();
                            if (NODE_FINISH.equals(listData.getRunningStatus())) {
                                iterator.remove();
                            }
                        }

                        mOriginalList = rehoboamList;

                        List<ListData> listData = mOriginalList;
                        for (int i1 = 0; i1 < listData.size(); i1++) {
                            // Lists without a task list stay in mOriginalList but are never
                            // indexed in mRunningList or passed to the callback.
                            if (listData.get(i1).getTaskInstanceList() == null) {
                                continue;
                            }
                            mRunningList.put(listData.get(i1).getId(), listData.get(i1));
                            for (int j = 0; j < listData.get(i1).getTaskInstanceList().size(); j++) {
                                ListData.TaskDefineBean taskDefineBean = listData.get(i1).getTaskInstanceList().get(j);
                                // Each bean is tagged with its owning list's bizCode and id, and
                                // only the final bean is flagged isLastNode, before
                                // ResourceManager receives it.
                                taskDefineBean.setBizCode(listData.get(i1).getBizCode());
                                taskDefineBean.setListId(listData.get(i1).getId());
                                if (j == listData.get(i1).getTaskInstanceList().size() - 1) {
                                    taskDefineBean.isLastNode = true;
                                }
                                ResourceManager.getInstance().add(taskDefineBean);
                            }
                        }

                        // Iteration follows HashMap order. Entries that are null or have an
                        // empty task list are skipped, and the remaining keys are still handled.
                        for (String key : mRunningList.keySet()) {
                            final ListData currentList = mRunningList.get(key);
                            if (currentList != null && !CollectionUtil.isEmpty(currentList.getTaskInstanceList())) {
                                // The callback may receive null when every task in the list is
                                // finished or has an unrecognized status.
                                if (callback != null && !nodeActioned.contains(key)) {
                                    ListData.TaskDefineBean runnableBean = findFirstValidTaskBean(currentList);
                                    callback.onCallBack(runnableBean);
                                }
                                // Only lists flagged persistentStorage are cached, and the map is
                                // keyed by list id.
                                if (currentList.persistentStorage) {
                                    cacheTask.put(key, currentList);

                                }
                                continue;
                            }
                            continue;
                        }
                        // The cache write runs on a pool thread, and only when at least one
                        // persistent list exists, so an empty map is never written.
                        if (cacheTask.size() > 0) {
                            AliThreadPool.instance().runTaskNow(new Runnable() {
                                @Override
                                public void run() {
                                    new ContainerCache(containerCacheName).put(cacheName,
                                            cacheTask
                                    );
                                }
                            });
                        }
                        // Queued with zero delay rather than run inline. It is posted only after
                        // the task lists above have been indexed and registered.
                        Handler_.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final Map<String, Object> map = new HashMap<>();
                                String sceneName = BehaviorManager.getInstance().getCurrentSceneName();
                                String pageName = BehaviorManager.getInstance().getUnifyPageName(UTPageHitHelper.getInstance().getCurrentPageName());
                                // After this check, sceneName always holds pageName's value,
                                // because the two are either equal or sceneName is replaced.
                                if (!pageName.equals(sceneName)) {
                                    sceneName = pageName;
                                }

                                // When no scene name is known, the fallback names the scene
                                // Page_Detail only if the top activity is one specific detail
                                // activity class.
                                if (TextUtils.isEmpty(sceneName)) {
                                    Activity activity = ApmManager.getTopActivity();
                                    if (activity != null) {
                                        String cls = activity.getClass().getCanonicalName();
                                        if ("com.alibaba.wireless.detail_dx.activity.OfferDetailActivityDX".equals(cls)) {
                                            sceneName = "Page_Detail";
                                        }
                                    }
                                }
                                map.put("unifySceneName", sceneName);
                                map.put("unifyArg1Name", sceneName);
                                final TriggerPoint point = new TriggerPoint(9, map);
                                BehaviorManager.getInstance().runIfMatch(point);
                                ComputeMonitor.trackEventCompensate(sceneName);

                                // An empty session id only triggers a tracking event; the rest of
                                // the runnable still runs.
                                final String userToken = LoginStorage.getInstance().getSid();
                                if (TextUtils.isEmpty(userToken)) {
                                    DataTrack.getInstance().customEvent("Page_Wangwang", "loginComponent", new ArrayMap<String, String>());
                                }

                                // 重放已存储的事件
                                ArrayList<Map<String, Object>> storeEvent = RHBCompensateEvents.getInstance().getStoreEvents();
                                // Each stored event is wrapped in its own trigger point and
                                // matched separately, in list order.
                                if (storeEvent != null && storeEvent.size() > 0) {
                                    for (Map<String, Object> item : storeEvent) {
                                        TriggerPoint storePoint = new TriggerPoint(14, item);
                                        BehaviorManager.getInstance().runIfMatch(storePoint);
                                    }
                                }
                            }
                        }, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                Log.d(TAG, "onSystemError: ");
            }
        }, netState, firstStart, deviceLevel);
    }

    public ListData getListData(String id) {
        return mRunningList.get(id);
    }

    /**
     * Stores a list under the id and marks that id as actioned, so fetchData no longer calls back
     * for it, even after refetching the same id.
     */
    public void putListData(String id, ListData listData) {
        mRunningList.put(id, listData);
        nodeActioned.add(id);
    }

    public List<ListData> getOriginalList() {
        return mOriginalList;
    }


    /**
     * Receives the first pending task of each unactioned list, or null when none of its tasks is
     * pending.
     */
    public interface fetchDataCallback {
        void onCallBack(ListData.TaskDefineBean runnableBean);
    }
}
