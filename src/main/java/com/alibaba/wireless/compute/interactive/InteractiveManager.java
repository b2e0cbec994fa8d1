/*
 * Decides when to open bottom-bar overlays on the foreground activity or fragment and tracks how
 * many uses of each configured item have been spent. Lifecycle events reach mPageInteractive,
 * which sets the current scene and calls checkShowUI; config loads trigger the same scan.
 * checkShowUI opens one CTBottomBar per eligible ConfigItem, and that bar's callbacks charge usage
 * through changeTimeInterval and changeTimes, which persist it through ConfigDataService. showUI
 * opens a bar for a given URL instead, reports its events to a ShowUICallBack, and registers the
 * bar in mRunning so closeUI can dismiss it by container string.
 */
package com.alibaba.wireless.compute.interactive;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.compute.config.ConfigDataChangeObsever;
import com.alibaba.wireless.compute.config.ConfigDataService;
import com.alibaba.wireless.compute.config.dbdata.ConfigItem;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.compute.runtime.ui.ShowUICallBack;
import com.alibaba.wireless.compute.runtime.ui.ShowUIEvent;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.cybertron.snack.CTBaseSnackBar;
import com.alibaba.wireless.cybertron.snack.CTBottomBar;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.Handler_;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class InteractiveManager {
    /**
     * This is stored as the value in mInteractiveStatus. Only the presence of a key is ever
     * checked, so the value itself carries no meaning.
     */
    private static final String SHOW = "show";
    // 记录配置信息
    private HashMap<String, String> mInteractiveStatus;
    // onNoShow 之后不再展示的配置
    private HashSet<String> mNoShow;
    // 当前的界面
    private InteractiveScene mCurrentScene;
    /**
     * These hold the last resumed activity and fragment scenes. Each is replaced on resume and set
     * to null on the matching pause. onDataLoaded rescans whichever of them is still non-null.
     */
    private InteractiveScene mInteractiveActivityScene;
    private InteractiveScene mInteractiveFragmentScene;
    private FragmentInteractive mFragmentInteractive;
    /**
     * Holds bars opened by showUI, keyed by the bar's toString(), which is also the container
     * string handed to ShowUICallBack. The map is created on the first showUI call, so closeUI
     * treats null as nothing open.
     */
    private HashMap<String, WeakReference<CTBottomBar>> mRunning;


    /**
     * Optional downstream listener. mPageInteractive forwards resume, pause and destroy to it
     * after updating its own scene state; onActivityCreate is not forwarded.
     */
    private PageInteractive pageInteractiveListener;

    public void setPageInteractiveListener(PageInteractive listener) {
        pageInteractiveListener = listener;
    }

    /**
     * update  scene data;
     */
    private ConfigDataChangeObsever mConfigDataChangeObsever = new ConfigDataChangeObsever() {
        // Each config load rescans the live activity and fragment scenes. Items that arrive after
        // a page resumed can therefore be shown without waiting for the next resume.
        @Override
        public void onDataLoaded(List<ConfigItem> result) {
            if (mInteractiveActivityScene != null) {
                checkShowUI(mInteractiveActivityScene, "");
            }
            if (mInteractiveFragmentScene != null) {
                checkShowUI(mInteractiveFragmentScene, "");
            }
        }
    };

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call. JVM class initialization
     * ensures that construction happens once, even with concurrent callers.
     */
    public static InteractiveManager getInstance() {
        return SingleTonHoler.INSTANCE;
    }

    private static class SingleTonHoler {
        static InteractiveManager INSTANCE = new InteractiveManager();
    }

    /**
     * Field initializers, including mConfigDataChangeObsever and mPageInteractive, have already
     * run at this point, so both are non-null when handed out. The ActivityInteractive instance is
     * not kept here, but its lifecycle registration holds its inner callback and so keeps it
     * reachable.
     */
    private InteractiveManager() {
        ConfigDataService.getInstance().setConfigDataChangeObsever(mConfigDataChangeObsever);
        ConfigDataService.getInstance().startLoadData();
        mInteractiveStatus = new HashMap<>();
        ActivityInteractive activityInteractive = new ActivityInteractive(mPageInteractive);
        mFragmentInteractive = new FragmentInteractive(mPageInteractive);
        mNoShow = new HashSet<>();
        // The return value is discarded; the call only makes sure the RunTimeManager singleton is
        // obtained when this manager is built.
        RunTimeManager.getInstance();
    }

    public InteractiveScene getCurrentScene() {
        return mCurrentScene;
    }

    public InteractiveScene getInteractiveActivityScene() {
        return mInteractiveActivityScene;
    }

    public InteractiveScene getInteractiveFragmentScene() {
        return mInteractiveFragmentScene;
    }

    public FragmentInteractive getFragmentInteractive() {
        return mFragmentInteractive;
    }

    /**
     * An item counts as showing on a page while its key is in mInteractiveStatus. setShow adds the
     * key before a bar opens, and clearShow drops it on dismiss, error or no-show.
     */
    private boolean isShow(ConfigItem configItem, InteractiveScene scene) {
        return mInteractiveStatus.containsKey(getKey(configItem, scene));
    }

    private void clearShow(ConfigItem configItem, InteractiveScene scene) {
        mInteractiveStatus.remove(getKey(configItem, scene));
    }

    private void setShow(ConfigItem configItem, InteractiveScene scene) {
        mInteractiveStatus.put(getKey(configItem, scene), SHOW);
    }

    /**
     * The key is the element type followed by the wrapped page's toString(). For example, type
     * "banner" on a page printing "MainActivity@3f2a" gives "bannerMainActivity@3f2a". Because it
     * uses the page rather than the scene wrapper, a page resumed again keeps its keys even though
     * a new scene object is created. Two items with the same element type share one slot.
     */
    private String getKey(ConfigItem configItem, InteractiveScene scene) {
        return configItem.getEleType() + scene.getScene().toString();
    }

    /**
     * Same shape for showUI bars: the URL followed by the page's toString(). It is used as the
     * bar's uuid.
     */
    private String getKey(String url, InteractiveScene scene) {
        return url + scene.getScene().toString();
    }

    /**
     * Returns the item id as a decimal string; for example, id 42 gives "42". mNoShow uses this
     * key, so suppression applies to that item on every page.
     */
    private String getCostKey(ConfigItem configItem) {
        return "" + configItem.getId().longValue();
    }


    /**
     * Shortcut that passes a duration of -2 through to the bar unchanged.
     */
    public void showUI(String url, ShowUICallBack callBack) {
        showUI(url, -2, callBack);
    }


    /**
     * Unlike checkShowUI, this runs on the caller's thread and does not consult config, mNoShow or
     * mInteractiveStatus.
     */
    public void showUI(String url, int duration, ShowUICallBack callBack) {
        Uri uri = Uri.parse(url);
        String params = uri.getQueryParameter("params");
        // This snapshots the scene at call time, and the callbacks below use it even if a pause
        // later sets mCurrentScene to null. With no resumed page the call returns silently and
        // callBack is never invoked.
        final InteractiveScene currentScene = mCurrentScene;
        if (currentScene == null) {
            return;
        }
        // Only Activity and androidx Fragment pages can host a bar. Any other page type yields
        // null, and the call returns.
        final CTBottomBar bottomBar = currentScene.getScene() instanceof Activity
                ? CTBottomBar.with((Activity) currentScene.getScene())
                : currentScene.getScene() instanceof androidx.fragment.app.Fragment
                ? CTBottomBar.with((Fragment) currentScene.getScene()) : null;
        if (bottomBar == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        Log.i("ConfigDataService", "checkShowUI: go show " + currentScene.getScene() + " " + url);
        /**
         * 把原来的Url 传到页面;
         */
        if (TextUtils.isEmpty(uri.getQueryParameter("rehoboamDynamicBizData"))) {
            map.put("BACKURL", ConfigDataService.getInstance().getURL(currentScene.getScene()));
        } else {
            map.put("URL", " ");
        }
        // The raw params query parameter is forwarded as-is, or as null when it is absent.
        map.put("params", params);
        // One monitor key, built from the page and the JSON-quoted URL, is shared by the Load,
        // show, error and noshow events of this bar.
        String costKey = "scene:" + currentScene.getScene() + "data:" + JSON.toJSONString(url);
        ComputeMonitor.customEvent("Load", costKey);
        bottomBar.url(url).options(map).
                uuid(getKey(url, currentScene)).
                duration(duration).
                addCallback(new CTBaseSnackBar.BaseCallback<CTBottomBar>() {
                    @Override
                    public void onDismissed(CTBottomBar transientBottomBar, int event) {
                        // Dismissal reports a close event with type dismiss and the raw dismiss
                        // code as dismissType. Unlike error and no-show, it sends no monitor
                        // event.
                        super.onDismissed(transientBottomBar, event);
                        Log.i("ConfigDataService", "onDismissed: " + currentScene.getScene() + JSON.toJSONString(url));
                        if (callBack != null) {
                            ShowUIEvent uiEvent = new ShowUIEvent();
                            // The container is the bar's toString(), the same key addView uses, so
                            // passing it to closeUI targets this bar.
                            uiEvent.setContainer(bottomBar.toString());
                            uiEvent.setType(ShowUIEvent.TOUCH);
                            uiEvent.setUrl(url);
                            uiEvent.setEventType(ShowUIEvent.UIEVENT_CLOSE);
                            Map<String, String> param = new HashMap<>();
                            param.put("type", "dismiss");
                            param.put("dismissType", "" + event);
                            uiEvent.setParams(param);
                            callBack.onClose(uiEvent);
                        }
                    }

                    @Override
                    public void onShown(CTBottomBar transientBottomBar) {
                        super.onShown(transientBottomBar);
                        ComputeMonitor.customEvent("show", costKey);

                        Log.i("ConfigDataService", "onShown:" + currentScene.getScene() + JSON.toJSONString(url));
                        if (callBack != null) {
                            ShowUIEvent uiEvent = new ShowUIEvent();
                            uiEvent.setContainer(bottomBar.toString());
                            uiEvent.setType(ShowUIEvent.TOUCH);
                            uiEvent.setUrl(url);
                            uiEvent.setEventType(ShowUIEvent.UIEVENT_SHOW);
                            callBack.onShow(uiEvent);
                        }
                    }

                    // Error and no-show are also reported as close events; only the type parameter
                    // tells them apart.
                    public void onError(CTBottomBar bar, java.lang.String code, java.lang.String errMsg) {
                        Log.i("ConfigDataService", "onError:" + currentScene.getScene() + JSON.toJSONString(url));
                        ComputeMonitor.customEvent("error", costKey);
                        if (callBack != null) {
                            ShowUIEvent uiEvent = new ShowUIEvent();
                            uiEvent.setContainer(bottomBar.toString());
                            uiEvent.setType(ShowUIEvent.TOUCH);
                            uiEvent.setUrl(url);
                            uiEvent.setEventType(ShowUIEvent.UIEVENT_CLOSE);
                            Map<String, String> param = new HashMap<>();
                            param.put("type", "error");
                            uiEvent.setParams(param);
                            callBack.onClose(uiEvent);
                        }
                    }

                    public void onNoShow(CTBottomBar bar) {
                        ComputeMonitor.customEvent("noshow", costKey);
                        Log.i("ConfigDataService", "onNoShow:" + currentScene.getScene() + JSON.toJSONString(url));
                        if (callBack != null) {
                            ShowUIEvent uiEvent = new ShowUIEvent();
                            uiEvent.setContainer(bottomBar.toString());
                            uiEvent.setType(ShowUIEvent.TOUCH);
                            uiEvent.setUrl(url);
                            uiEvent.setEventType(ShowUIEvent.UIEVENT_CLOSE);
                            Map<String, String> param = new HashMap<>();
                            param.put("type", "noshow");
                            uiEvent.setParams(param);
                            callBack.onClose(uiEvent);
                        }
                    }
                }).show();
        // Registration happens after show(). mCurrentScene is read again here, so a pause in
        // between skips tagging and leaves the bar out of mRunning.
        if (mRunning == null) {
            mRunning = new HashMap<>();
        }
        if (mCurrentScene != null) {
            // The view tag is the page's toString(), which marks the page the bar belongs to.
            bottomBar.getView().setTag(mCurrentScene.getScene().toString());
            addView(bottomBar);
        }
    }

    /**
     * 保存Container
     */
    public void addView(CTBottomBar uiImp) {
        // An entry with the same toString() key is replaced.
        WeakReference<CTBottomBar> weakReference = new WeakReference<>(uiImp);
        mRunning.put(uiImp.toString(), weakReference);
    }

    /**
     * Removal goes by the toString() key; a key that is not present is ignored.
     */
    public void removeView(CTBottomBar uiImp) {
        WeakReference<CTBottomBar> weakReference = new WeakReference<>(uiImp);
        if (mRunning.containsKey(uiImp.toString())) {
            mRunning.remove(uiImp.toString());
        }
    }

    /**
     * uiContainer is the container string from a ShowUIEvent. A missing entry or an already
     * collected bar is ignored, and in that case the entry stays in the map.
     */
    public void closeUI(String uiContainer) {
        if (mRunning == null) {
            return;
        }
        WeakReference<CTBottomBar> weakReference = mRunning.get(uiContainer);
        if (weakReference != null && weakReference.get() != null) {
            CTBottomBar ctBottomBar = weakReference.get();
            ctBottomBar.dismiss();
            removeView(ctBottomBar);
        }
    }


    public void checkShowUI(final InteractiveScene scene, String eventDesc) {
        // The scan is posted to Handler_ and runs later, so bar callbacks such as onNoShow never
        // re-enter it directly. Any exception inside is caught and printed, which ends that scan.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (scene != null) {
                        Log.i("ConfigDataService", "checkShowUI: " + scene.toString());
                    } else {
                        Log.i("ConfigDataService", "checkShowUI: null");
                    }
                    if (scene == null) {
                        return;
                    }
                    // Items for this page come from ConfigDataService; a null or empty list means
                    // there is nothing to show.
                    final List<ConfigItem> locale = ConfigDataService.getInstance().getItem(scene);
                    if (scene != null) {
                        Log.i("ConfigDataService", "checkShowUI: getconfig scene " + scene.getScene() + " " + JSON.toJSONString(locale));
                    } else {
                        Log.i("ConfigDataService", "checkShowUI: getconfig null " + scene.getScene());
                    }
                    if (CollectionUtil.isEmpty(locale)) {
                        return;
                    }

                    for (int index = 0; index < locale.size(); index++) {
                        final ConfigItem item = locale.get(index);
                        // Items suppressed by an earlier onNoShow, or already showing on this
                        // page, are skipped.
                        if (!mNoShow.contains(getCostKey(item))) {
                            if (!isShow(item, scene)) {
                                // The item is marked before the bar is built, so a second scan
                                // posted in the meantime skips it instead of opening a duplicate.
                                setShow(item, scene);
                                if (item == null) {
                                    continue;
                                }
                                CTBottomBar bottomBar = null;
                                if (scene.getScene() instanceof Activity) {
                                    bottomBar = CTBottomBar.with((Activity) scene.getScene());
                                } else if (scene.getScene() instanceof androidx.fragment.app.Fragment) {
                                    bottomBar = CTBottomBar.with((Fragment) scene.getScene());
                                }

                                // A page that is neither an Activity nor a Fragment ends the whole
                                // scan, not just this item, and the item stays marked as showing.
                                if (bottomBar == null) {
                                    return;
                                }
                                HashMap<String, Object> map = new HashMap<>();

                                Log.i("ConfigDataService", "checkShowUI: go show " + scene.getScene() + " " + JSON.toJSONString(item));
                                // Config bars receive the page's URL and the item id. Unlike
                                // showUI bars, they are not added to mRunning, so closeUI cannot
                                // reach them.
                                map.put("BACKURL", ConfigDataService.getInstance().getURL(scene.getScene()));
                                map.put("configId", item.getId());
                                String key = "scene:" + scene.getScene() + "data:" + JSON.toJSONString(item);
                                ComputeMonitor.customEvent("Load", key);
                                bottomBar.url(item.getUrl()).options(map).
                                        uuid(getKey(item, scene)).
                                        duration(CTBaseSnackBar.LENGTH_INDEFINITE).
                                        addCallback(new CTBaseSnackBar.BaseCallback<CTBottomBar>() {
                                            @Override
                                            public void onDismissed(CTBottomBar transientBottomBar, int event) {
                                                super.onDismissed(transientBottomBar, event);
                                                // Dismiss codes map to cost events: 1 and
                                                // DISMISS_EVENT_MANUAL are charged as forceClose,
                                                // DISMISS_EVENT_TIMEOUT as autoClose, and any other
                                                // code charges nothing. The show mark is cleared in
                                                // every case, so a later scan may open the item
                                                // again.
                                                switch (event) {
                                                    case 1:
                                                        changeTimeInterval(item, transientBottomBar, "forceClose");
                                                        break;
                                                    //时间到了
                                                    case CTBaseSnackBar.DISMISS_EVENT_TIMEOUT:
                                                        changeTimeInterval(item, transientBottomBar, "autoClose");
                                                        break;
                                                    case CTBaseSnackBar.DISMISS_EVENT_MANUAL:
                                                        changeTimeInterval(item, transientBottomBar, "forceClose");
                                                        break;

                                                }
                                                clearShow(item, scene);
                                                ComputeMonitor.customEvent("dismiss", key);
                                                Log.i("ConfigDataService", "onDismissed: " + scene.getScene() + JSON.toJSONString(item));

                                            }

                                            @Override
                                            public void onShown(CTBottomBar transientBottomBar) {
                                                super.onShown(transientBottomBar);
                                                // Being shown is itself charged, using the payload's
                                                // show rule or one use by default.
                                                changeTimeInterval(item, transientBottomBar, "show");
                                                ComputeMonitor.customEvent("show", key);
                                                Log.i("ConfigDataService", "onShown:" + scene.getScene() + JSON.toJSONString(item));

                                            }

                                            public void onError(CTBottomBar bar, java.lang.String code, java.lang.String errMsg) {
                                                // Errors only clear the mark and charge no usage, so
                                                // the item can be tried again on the next scan.
                                                clearShow(item, scene);
                                                Log.i("ConfigDataService", "onError:" + scene.getScene() + JSON.toJSONString(item));
                                                ComputeMonitor.customEvent("error", key);
                                            }

                                            public void onNoShow(CTBottomBar bar) {
                                                clearShow(item, scene);
                                                // No-show suppresses the item id for the life of
                                                // this manager, since nothing here removes it. It
                                                // also charges the noShow rule and queues a fresh
                                                // scan, so the next eligible item for the page gets
                                                // its turn.
                                                mNoShow.add(getCostKey(item));
                                                changeTimeInterval(item, bar, "noShow");
                                                checkShowUI(scene, "");
                                                ComputeMonitor.customEvent("noshow", key);
                                                Log.i("ConfigDataService", "onNoShow:" + scene.getScene() + JSON.toJSONString(item));

                                            }
                                        }).show();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Only the item's id is checked; the scene argument is not consulted, matching how mNoShow is
     * keyed. A null item gives false.
     */
    public boolean isNoShow(InteractiveScene scene, ConfigItem configItem) {
        boolean result = false;
        if (configItem == null) {
            return result;
        }
        if (mNoShow != null && mNoShow.size() != 0) {
            String key = getCostKey(configItem);
            result = mNoShow.contains(key);
        }
        return result;
    }

    /**
     * Works out how many uses to charge, and the new local start time, from the bar's payload
     * entry for eventDesc, then applies them. The start time falls back from the payload to the
     * item's local start time, then to its configured start time. For example, a show entry
     * {"costType":"costAll"} on an item with times 5 charges 5.
     */
    private void changeTimeInterval(ConfigItem configItem, CTBottomBar transientBottomBar, String eventDesc) {
        CostInfo showCost = getShowCost(transientBottomBar.getPayloadInfo(), eventDesc);
        int costCount = getCostCount(showCost.costType, configItem);
        String date = showCost.startTime;
        if (TextUtils.isEmpty(showCost.startTime)) {
            date = TextUtils.isEmpty(configItem.getLocalStartTime()) ? configItem.getStartTime() : configItem.getLocalStartTime();
        }
        changeTimes(configItem, costCount, date);
    }

    /**
     * Setting HOUR_OF_DAY to 24 on the default lenient Calendar rolls over to the next day. The
     * result is the coming local midnight in epoch milliseconds; for example, at 15:30 it gives
     * 00:00:00.000 of the following day.
     */
    public static long getTimesnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /**
     * Payload entries are JSON strings keyed by event name (show, forceClose, autoClose, noShow).
     * An empty type, no payload, no entry or unparsable JSON all fall back to charging one use
     * with no start time.
     */
    private CostInfo getShowCost(JSONObject payloadInfo, String type) {
        if (TextUtils.isEmpty(type)) {
            return getDeaultCostInfo();
        }
        if (payloadInfo == null) {
            return getDeaultCostInfo();
        }
        String info = payloadInfo.getString(type);
        if (TextUtils.isEmpty(info)) {
            return getDeaultCostInfo();
        }
        try {
            CostInfo costInfo = JSON.parseObject(info, CostInfo.class);
            return costInfo;
        } catch (Exception e) {
            return getDeaultCostInfo();
        }
    }

    // 默认为消耗掉一次
    private CostInfo getDeaultCostInfo() {
        CostInfo costInfo = new CostInfo();
        costInfo.costType = "costOne";
        return costInfo;
    }

    /**
     * costOne charges 1 and costAll charges the item's full times. costNone, and any empty or
     * unknown type, charge 0. A parsed entry without costType therefore charges nothing, unlike a
     * missing entry.
     */
    private int getCostCount(String type, ConfigItem configItem) {
        int costCount = 0;
        if (TextUtils.isEmpty(type)) {
            return costCount;
        }
        if ("costOne".equals(type)) {
            costCount = 1;
        } else if ("costNone".equals(type)) {
            costCount = 0;
        } else if ("costAll".equals(type)) {
            costCount = configItem.getTimes();
        }
        return costCount;
    }


    private void changeTimes(ConfigItem configItem, int count, String date) {
        if (configItem == null) {
            return;
        }
        // Adds count to costTimes but caps the total at times; for example, times 3, costTimes 2
        // and count 3 gives 3, not 5. The start time is overwritten even when count is 0, and the
        // item is then persisted through UpdateConfigTime.
        if (configItem.getCostTimes() + count > configItem.getTimes()) {
            configItem.setCostTimes(configItem.getTimes());
        } else {
            configItem.setCostTimes(configItem.getCostTimes() + count);

        }
        configItem.setLocalStartTime(date);
        ConfigDataService.getInstance().UpdateConfigTime(configItem);
    }

    /**
     * Holds the URL extra from the intent of the last resumed activity; it is null if that extra
     * is absent.
     */
    private String currentActivityUrl = "";

    public String getCurrentActivityUrl() {
        return currentActivityUrl;
    }

    public void setCurrentActivityUrl(String currentActivityUrl) {
        this.currentActivityUrl = currentActivityUrl;
    }

    private PageInteractive mPageInteractive = new PageInteractive() {
        @Override
        public void onActivityCreate(Activity activity) {

        }

        @Override
        public void onActivityResume(Activity activity) {
            // Activities whose class string contains V5HomeActivity leave currentActivityUrl
            // untouched, so it keeps the previous page's value.
            if (!activity.getClass().toString().contains("V5HomeActivity")) {
                currentActivityUrl = activity.getIntent().getStringExtra("URL");
            }
            // A new scene wraps the activity on every resume, and the scan then looks up items for
            // it.
            mInteractiveActivityScene = new InteractiveActivityScene(activity);
            mCurrentScene = mInteractiveActivityScene;
            checkShowUI(mInteractiveActivityScene, "");
            if (pageInteractiveListener != null) {
                pageInteractiveListener.onActivityResume(activity);
            }
        }

        @Override
        public void onActivityPause(Activity activity) {
            // Any activity pause drops the current scene, even when a fragment scene was current,
            // so showUI does nothing until the next resume.
            mCurrentScene = null;
            mInteractiveActivityScene = null;
            if (pageInteractiveListener != null) {
                pageInteractiveListener.onActivityPause(activity);
            }
        }

        @Override
        public void onActivityDestroy(Activity activity) {
            if (pageInteractiveListener != null) {
                pageInteractiveListener.onActivityDestroy(activity);
            }
        }

        @Override
        public void onFragmentResume(Fragment fragment) {
            mInteractiveFragmentScene = new InteractiveFragmentScene(fragment);
            mCurrentScene = mInteractiveFragmentScene;
            checkShowUI(mInteractiveFragmentScene, "");
            if (pageInteractiveListener != null) {
                pageInteractiveListener.onFragmentResume(fragment);
            }
        }

        @Override
        public void onFragmentPause(Fragment fragment) {
            // This clears mCurrentScene even if an activity scene became current after this
            // fragment resumed, while mInteractiveActivityScene is left as it is.
            mCurrentScene = null;
            mInteractiveFragmentScene = null;
            if (pageInteractiveListener != null) {
                pageInteractiveListener.onFragmentPause(fragment);
            }
        }
    };


    /**
     * 消耗信息
     */
    public static class CostInfo {
        /**
         * Filled by JSON parsing of a payload entry. costType is costOne, costNone or costAll, and
         * startTime, when non-empty, replaces the item's local start time.
         */
        private String costType;
        private String startTime;

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
