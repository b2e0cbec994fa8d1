/*
 * Turns one task definition into trigger registrations, and runs the subclass's run method when a
 * trigger fires. The constructor applies the task's action setup and registers each event's scene.
 * registerBehavior picks the delivery mechanism from the trigger name: an idle frame, a pool task,
 * a timer delay, a direct call, or a BehaviorManager listener. Every firing goes through
 * triggerCallback, which wraps the event in a SafeRunnable and runs it at once or after a delay;
 * only one delayed runnable is held at a time. Subclasses call checkCondition to gate their work,
 * and finish unregisters the listeners and cancels the pending delayed runnable.
 */
package com.alibaba.wireless.rehoboam.runtime.worker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Choreographer;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.behavior.BehaviorManager;
import com.alibaba.wireless.behavior.listener.TriggerCallback;
import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.compute.interactive.InteractiveScene;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.init.idle.IdleFrameCallback;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.runtime.BehaviorItem;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.rehoboam.runtime.condition.ConditionManager;
import com.alibaba.wireless.rehoboam.runtime.condition.ConditionResult;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.alibaba.wireless.rehoboam.runtime.resource.ResourceManager;
import com.alibaba.wireless.rehoboam.safe.RehoboamThreadPool;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.alibaba.wireless.windvane.pha.preRender.PreRenderManager;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractWorker implements IWorker {
    /**
     * Registered behavior items, one entry per registered scene. An item whose scene name lists
     * several pages is added once per page, as the same object.
     */
    protected List<BehaviorItem> keyEvent = new ArrayList();
    /**
     * Scene, trigger and action of each registration, in the order of keyEvent
     */
    private final List<String[]> registeredTriggers = new ArrayList<>();
    /**
     * 数据
     */
    protected ListData.TaskDefineBean bean;
    /**
     * 条件判断对象
     */
    private ConditionManager conditionManager = new ConditionManager();
    /**
     * 上次执行的
     */
    protected Event previousEvent;
    /**
     * 上次的条件结果
     */
    protected ConditionResult conditionResult;

    public static final String TAG = "RehoboamWorker";

    /**
     * 延迟执行的任务
     */
    private volatile SafeRunnable delayedRunnable;
    /**
     * 当前正在执行的
     */
    private volatile int currentRunnableId;

    /**
     * 注册事件
     */
    @Override
    public void registerEvent() {
        // A scene name containing commas is registered once per non-empty piece, so "A,,B"
        // registers A and B. Any other scene name is registered as it stands.
        List<BehaviorItem> list = bean.getEvents();
        if (list != null) {
            for (BehaviorItem behaviorItem : list) {
                if (behaviorItem.getSceneName().contains(",")) {
                    String[] strings = behaviorItem.getSceneName().split(",");
                    for (String page : strings) {
                        if (!TextUtils.isEmpty(page)) {
                            registerBehavior(behaviorItem, page);
                        }
                    }
                } else {
                    registerBehavior(behaviorItem, behaviorItem.getSceneName());
                }
            }
        }
    }

    private void registerBehavior(BehaviorItem behaviorItem, String scenePage) {
        // The unified scene is written back into the item, so an item split across pages ends with
        // the scene of the last page registered.
        String realScene = getUnifyScene(scenePage);
        behaviorItem.setSceneName(realScene);

        // 1. 区分当前的TriggerName和ActionName
        // 2. 如果是定制的需要特殊处理
        if ("custom".equals(behaviorItem.getTriggerName())
                && "idle".equals(behaviorItem.getActionName())) {//方式1 闲暇触发 custom_idle
            // custom/idle waits for an idle frame and then fires with an empty map, so
            // triggerCallback applies no delay.
            runInIdle(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    triggerCallback.trigger(behaviorItem.getSceneName(), behaviorItem.getTriggerName(), hashMap);
                }
            });
        } else if ("custom".equals(behaviorItem.getTriggerName())
                && "appLaunch".equals(behaviorItem.getActionName())) {//方式2 每次启动触发 custom_appLaunch
            // custom/appLaunch fires from a pool thread, with the item's timeInterval as the delay
            // in seconds.
            AliThreadPool.runNow(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("TRIGGER_DELAY_SECONDS", behaviorItem.timeInterval);
                    triggerCallback.trigger(behaviorItem.getSceneName(), behaviorItem.getTriggerName(), map);
                }
            });
        } else if ("timer".equals(behaviorItem.getTriggerName())) {//方式3 到了点触发 timer_timer
            // Server time is in milliseconds, matching bean.startTime and bean.endTime.
            long current = TimeStampManager.getServerTime();
            if (bean.startTime > current) {
                // Integer division truncates, so the +1 keeps the delay at or past the start. For
                // example, 10,500 ms ahead gives 10 + 1 = 11 seconds.
                final long seconds = (bean.startTime - current) / 1000 + 1;
                AliThreadPool.runNow(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("TRIGGER_DELAY_SECONDS", seconds);
                        triggerCallback.trigger(behaviorItem.getSceneName(), behaviorItem.getTriggerName(), map);
                    }
                });
            } else if (bean.endTime >= current) {
                AliThreadPool.runNow(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("TRIGGER_DELAY_SECONDS", 3L);
                        triggerCallback.trigger(behaviorItem.getSceneName(), behaviorItem.getTriggerName(), map);
                    }
                });
            }
        } else if ("server".equals(behaviorItem.getTriggerName())) {//方式4 从服务端下发的信息 server_protocol
            // server triggers fire synchronously on the calling thread, here inside the
            // constructor. triggerCallback is a field initializer, so it is already set at this
            // point.
            Map<String, Object> map = new HashMap<>();
            map.put("TRIGGER_DELAY_SECONDS", behaviorItem.timeInterval);
            triggerCallback.trigger(behaviorItem.getSceneName(), behaviorItem.getTriggerName(), map);
        } else if ("enter".equals(behaviorItem.getTriggerName()) || "back".equals(behaviorItem.getTriggerName())) {//方式5 进入或返回某页面 enter_pageName back_pageName
            // 进入或者退出页面 actionName为页面的名称 timeInterval 为延时
            behaviorItem.setActionName(realScene);
            // For enter/back, the action name becomes the page itself, so BehaviorManager matches
            // on entering or leaving that page.
            BehaviorManager.getInstance().registerTrigger(realScene, behaviorItem.getTriggerName(), realScene, behaviorItem.timeInterval, triggerCallback);
        } else {
            BehaviorManager.getInstance().registerTrigger(realScene, behaviorItem.getTriggerName(), behaviorItem.getActionName(), behaviorItem.timeInterval, triggerCallback);
        }

        // A triple is recorded for every kind, including the self-fired ones that never went
        // through registerTrigger. unregisterEvent replays all of them.
        registeredTriggers.add(new String[]{realScene, behaviorItem.getTriggerName(), behaviorItem.getActionName()});
        keyEvent.add(behaviorItem);
    }

    /**
     * Only the "Preload" action type does anything: its actionParam is handed to PreRenderManager.
     * Any other type, or an empty one, is ignored.
     */
    private void initBasic(ListData.TaskDefineBean bean) {
        JSONObject jo = bean.getActionParam();
        if (!TextUtils.isEmpty(bean.getActionType())) {
            switch (bean.getActionType()) {
                case "Preload":
                    if (jo != null) {
                        PreRenderManager.getInstance().addConfig(jo);
                    }
                    break;
            }
        }
    }

    /**
     * Setup runs in this order: action setup, registration, then tracking. An exception stops the
     * remaining steps and is only printed.
     */
    public AbstractWorker(ListData.TaskDefineBean bean) {
        this.bean = bean;
        try {
            initBasic(bean);
            registerEvent();
            ComputeMonitor.trackFetchProtocol(bean, BehaviorManager.getInstance().getCurrentSceneName(), String.valueOf(System.currentTimeMillis()), String.valueOf(hashCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshot of one firing: scene, trigger and the info map, with the delay key already removed.
     */
    public static class Event {
        public String sceneName;
        public String triggerName;
        public Map<String, Object> basicInfo;

        public Event(String sceneName, String triggerName, Map<String, Object> basicInfo) {
            this.sceneName = sceneName;
            this.triggerName = triggerName;
            this.basicInfo = basicInfo;
        }
    }

    /**
     * Shared by every registration of this worker. Only the trigger and scene vary between calls.
     */
    private TriggerCallback triggerCallback = new TriggerCallback() {
        @Override
        public void trigger(String sceneName, String triggerName, Map<String, Object> basicInfo) {
            long delaySeconds = 0L;
            // The delay key is removed, so run never sees it. The value is cast to Long, and an
            // absent key means no delay.
            if (basicInfo.get("TRIGGER_DELAY_SECONDS") != null) {
                delaySeconds = (Long) basicInfo.remove("TRIGGER_DELAY_SECONDS");
            }
            // 之前的run runnable
            previousEvent = new Event(sceneName, triggerName, basicInfo);
            SafeRunnable runnable = new SafeRunnable(new Event(sceneName, triggerName, basicInfo));
            // Set to the newest runnable even when it is delayed. A run whose id differs from
            // getCurrentRunnableId has been overtaken by a later firing.
            currentRunnableId = runnable.hashCode();
            if (delaySeconds > 0L) {
                // Only one delayed task may be pending, so a new delayed firing cancels the
                // previous one. Immediate runs are never cancelled.
                if (delayedRunnable != null) {
                    RehoboamThreadPool.removeTask(delayedRunnable);
                }
                delayedRunnable = runnable;
                RehoboamThreadPool.runTaskDelayed(runnable, delaySeconds * 1000L);
            } else {
                RehoboamThreadPool.runTask(runnable);
            }
        }
    };

    /**
     * 具体动作,如页面预加载、数据预加载等
     *
     * @Param runnbableId 运行的 SafeRunnable 的 hashCode
     */
    @Override
    public abstract void run(String sceneName, String triggerName, Map<String, Object> basicInfo, int runnbableId);

    /**
     * 在闲暇的时候加载
     */
    protected final void runInIdle(final Runnable runnable) {
        // Hops to a pool thread and then posts a Choreographer frame callback. IdleFrameCallback
        // gets the start time in nanoseconds. A failure, such as a thread without a Looper, is
        // logged and the runnable is dropped.
        RehoboamThreadPool.runTaskDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Choreographer.FrameCallback runnableCallback = new IdleFrameCallback(System.nanoTime(), runnable);
                    Choreographer.getInstance().postFrameCallback(runnableCallback);
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
        }, 0);
    }

    /**
     * Maps one home page URL to the scene name "Page_Home"; every other name passes through
     * unchanged.
     */
    private String getUnifyScene(String pageName) {
        if ("https://home.shop.example/index.html".equals(pageName)) {
            return "Page_Home";
        }
        return pageName;
    }

    @Override
    public void unregisterEvent() {
        // keyEvent and registeredTriggers grow together, so a non-empty keyEvent means there are
        // triples to undo with the same callback.
        if (!CollectionUtil.isEmpty(keyEvent)) {
            for (int i = 0; i < registeredTriggers.size(); i++) {
                String[] trigger = registeredTriggers.get(i);
                BehaviorManager.getInstance().unregisterTrigger(trigger[0], trigger[1],
                    trigger[2], triggerCallback);
            }
        }
    }

    /**
     * Returns true only if the page matches (when checked), server time lies in [startTime,
     * endTime), runs remain, the conditions pass and ResourceManager grants priority.
     */
    protected boolean checkCondition(String sceneName, String triggerName, Map<String, Object> basicInfo) {
        long current = TimeStampManager.getServerTime();
        if (openSceneMissMatch(sceneName, triggerName)) {
            try {
                InteractiveScene interactiveScene = InteractiveManager.getInstance().getCurrentScene();
                // Empty pageName skips the page comparison for both Activity and Fragment scenes.
                String pageName = RunTimeManager.getInstance().getScenePackageName(sceneName);
                if (interactiveScene.getScene() instanceof Activity) {
                    Activity activity = (Activity) interactiveScene.getScene();
                    if (TextUtils.isEmpty(pageName)) {
                        // 不处理
                    } else {
                        // An Activity is compared by its canonical class name. On a mismatch the
                        // firing is tracked as invalid, a compensation task may be created, and
                        // false is returned.
                        if (!pageName.equals(activity.getClass().getCanonicalName())) {
                            // 不同的则不执行
                            ComputeMonitor.trackTaskTriggerInvalid(bean, sceneName, triggerName);
                            // 创建补偿任务
                            createCompensateTask(bean);
                            return false;
                        }
                    }
                } else if (interactiveScene.getScene() instanceof Fragment) {
                    Fragment fragment = (Fragment) interactiveScene.getScene();
                    Activity activity;
                    // Falls back to the top Activity when the fragment is detached.
                    if (fragment.getActivity() != null) {
                        activity = fragment.getActivity();
                    } else {
                        activity = ApmManager.getTopActivity();
                    }
                    if (TextUtils.isEmpty(pageName)) {
                        // 不处理
                    } else {
                        // Expects "ActivityCanonicalName@FragmentSimpleName", e.g.
                        // "com.x.MainActivity@HomeFragment". Without "@", pageNames[1] throws, the
                        // exception is caught below, and checking continues with the time window.
                        String[] pageNames = pageName.split("@");
                        if (!pageNames[0].equals(activity.getClass().getCanonicalName())
                                ||
                                !pageNames[1].equals(fragment.getClass().getSimpleName())
                        ) {
                            // 不同的则不执行
                            ComputeMonitor.trackTaskTriggerInvalid(bean, sceneName, triggerName);
                            createCompensateTask(bean);
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during page matching is printed and treated as a match.
                e.printStackTrace();
            }
        }
        if (current < bean.startTime || current >= bean.endTime) {
            return false;
        } else {
            ListData listData = RunTimeManager.getInstance().getListData(bean.getListId());
            if (listData != null) {
                // Runs remain while currentTimes < times. Once they are used up the task is
                // removed from ResourceManager and false is returned.
                if (listData.currentTimes < listData.times) {
                    // Kept in a field so subclasses can read the condition result after this call.
                    conditionResult = conditionManager.checkCondition(bean, basicInfo);
                    if (conditionResult != null && conditionResult.result) {
                        // 优先级 任务队列
                        return ResourceManager.getInstance().isPriorityMeet(this);
                    }
                } else {
                    ResourceManager.getInstance().remove(bean);
                }
            }
        }
        return false;
    }

    /**
     * Replays the last firing immediately. It is neither tracked as delayedRunnable nor recorded
     * in currentRunnableId.
     */
    public void runPreviousEvent() {
        if (previousEvent != null) {
            RehoboamThreadPool.runTask(new SafeRunnable(previousEvent));
        }
    }

    @Override
    public boolean finish() {
        // 停止监听
        unregisterEvent();
        // The volatile field is read once, so the same instance is checked, removed and cleared
        // even if a runnable clears the field concurrently.
        SafeRunnable pending = delayedRunnable;
        if (pending != null) {
            RehoboamThreadPool.removeTask(pending);
            delayedRunnable = null;
        }
        return false;
    }

    public ListData.TaskDefineBean getBean() {
        return bean;
    }

    /**
     * Runs only while actionOnce is false. It reads actionParam.bizParam.eventCompensate, replaces
     * the shared bean's events, sets actionOnce so later mismatches skip it, then builds a new
     * worker from the same bean.
     */
    private void createCompensateTask(ListData.TaskDefineBean bean) {
        List<BehaviorItem> behaviorItemList = new ArrayList<>();
        if (!bean.getActionOnce()) {
            if (bean.getActionParam() != null && bean.getActionParam().getJSONObject("bizParam") != null && bean.getActionParam().getJSONObject("bizParam").getJSONArray("eventCompensate") != null) {
                JSONArray jsonArray = bean.getActionParam().getJSONObject("bizParam").getJSONArray("eventCompensate");
                for (Object o : jsonArray) {
                    BehaviorItem behaviorItem = new BehaviorItem();
                    // Each array element must be a JSON object with behaviorType, behaviorName and
                    // sceneName.
                    JSONObject jsonObject = (JSONObject) o;
                    behaviorItem.setTriggerName(jsonObject.getString("behaviorType"));
                    behaviorItem.setActionName(jsonObject.getString("behaviorName"));
                    behaviorItem.setSceneName(jsonObject.getString("sceneName"));
                    behaviorItemList.add(behaviorItem);
                }
                bean.setEvents(behaviorItemList);
                bean.setActionOnce(true);
                // The returned worker is not kept here.
                WorkerFactory.createWorker(bean);
                Log.d("workFactory", "WorkerFactory.createWorker(beanNew)");
            }
        }
    }

    /**
     * Decides whether checkCondition compares the current page. "scan_debug" never does. Otherwise
     * the first event matching scene and trigger with a non-empty openCheckSceneName decides,
     * where only "true", in any case, enables the check. With no match the default is true.
     */
    protected boolean openSceneMissMatch(String sceneName, String triggerName) {
        //过滤调试debug
        if ("scan_debug".equals(sceneName)) {
            return false;
        }
        List<BehaviorItem> behaviorItems = this.bean.getEvents();
        for (BehaviorItem event : behaviorItems) {
            if (sceneName.equals(event.getSceneName()) && triggerName.equals(event.getTriggerName())) {
                if (!TextUtils.isEmpty(event.getOpenCheckSceneName())) {
                    return Boolean.parseBoolean(event.getOpenCheckSceneName());
                }
            }
        }
        //default true 默认过滤需要页面匹配
        return true;
    }

    /**
     * Inner class, so it can read and clear the worker's delayedRunnable and call its run.
     */
    public class SafeRunnable implements Runnable {
        private Event event;

        public SafeRunnable(Event event) {
            this.event = event;
        }

        @Override
        public void run() {
            try {
                // Cleared when the delayed task starts, so finish does not try to remove a task
                // that is already running.
                if (this == delayedRunnable) {
                    delayedRunnable = null;// 标记
                }
                // Its own hashCode is passed as the id that getCurrentRunnableId is compared
                // against.
                AbstractWorker.this.run(event.sceneName, event.triggerName, event.basicInfo, hashCode());
            } catch (Exception e) {
                e.printStackTrace();
                // Debug builds rethrow so the failure surfaces; otherwise it is only printed.
                if (Global.isDebug()) {
                    throw e;
                }
            }
        }
    }

    /**
     * Returns -1 when no bean is set.
     */
    public long getId() {
        if (bean != null) {
            return bean.getId();
        }
        return -1L;
    }

    /**
     * Id of the runnable created by the latest trigger firing.
     */
    public int getCurrentRunnableId() {
        return currentRunnableId;
    }
}
