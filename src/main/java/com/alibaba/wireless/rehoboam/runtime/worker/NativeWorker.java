/*
 * Runs one task definition when a behavior trigger fires: run() opens tracing, handles the Navn
 * login-navigation path on its own, applies the scene/condition checks, then switches on the
 * bean's action type. Depending on that type it writes config, shows overlays through RunningUI
 * and the shared callBack, builds a FloatCell pop container, sends mtop requests, preloads pages
 * or templates, or hands the action to a registered IActionHandler. Instance state is shared
 * across these paths: isPopViewOnShow and the fatigue counter are driven by callBack, while
 * floatCell, popContainerLoad and popContainerDataSuccess guard the single pop container. Behavior
 * triggers registered for a container are recorded in events so that finish() can unregister them
 * and close the UI.
 */
package com.alibaba.wireless.rehoboam.runtime.worker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.ali.user.mobile.utils.NetworkUtil;
import com.ali.user.mobile.utils.SharedPreferencesUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.Util.MD5;
import com.alibaba.wireless.actionHandler.EmbedHandler;
import com.alibaba.wireless.behavior.BehaviorManager;
import com.alibaba.wireless.behavior.listener.TriggerCallback;
import com.alibaba.wireless.compute.interactive.InteractiveActivityScene;
import com.alibaba.wireless.compute.interactive.InteractiveFragmentScene;
import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.compute.interactive.InteractiveScene;
import com.alibaba.wireless.compute.runtime.ui.ShowUICallBack;
import com.alibaba.wireless.compute.runtime.ui.ShowUIEvent;
import com.alibaba.wireless.config.ConfigCenter;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.container.cache.cybert.CyberCache;
import com.alibaba.wireless.container.windvane.preload.CommonDataPrefetchHelper;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.container.PageSDKInstance;
import com.alibaba.wireless.cybertron.dialog.custom.PageYachtFactory;
import com.alibaba.wireless.cybertron.render.ICTRenderListener;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.event.core.EventCenter;
import com.alibaba.wireless.feature.PrivateFeatureCenter;
import com.alibaba.wireless.floatcell.comp.PushCell;
import com.alibaba.wireless.floatcell.core.FloatCell;
import com.alibaba.wireless.floatcell.core.IFloatLifeCallBack;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.opentracing.core.SpanCollect;
import com.alibaba.wireless.opentracing.listener.CustomLifeCallback;
import com.alibaba.wireless.opentracing.span.ActivitySpanImp;
import com.alibaba.wireless.popcontainer.YachtViewManager;
import com.alibaba.wireless.popcontainer.bridge.GlobalFloatCenter;
import com.alibaba.wireless.popcontainer.popContainerUtil;
import com.alibaba.wireless.popview.PopViewManager;
import com.alibaba.wireless.rehoboam.action.ActionHandlerRegister;
import com.alibaba.wireless.rehoboam.action.DisplayActionHandler;
import com.alibaba.wireless.rehoboam.action.IActionHandler;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.observability.ability.BUFSCollector;
import com.alibaba.wireless.rehoboam.runtime.BehaviorItem;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.rehoboam.runtime.decision.RHBDecisionEngine;
import com.alibaba.wireless.rehoboam.runtime.event.ComponentViewEvent;
import com.alibaba.wireless.rehoboam.runtime.netdata.DecisionBean;
import com.alibaba.wireless.rehoboam.runtime.netdata.ListData;
import com.alibaba.wireless.rehoboam.runtime.request.CDNDownload;
import com.alibaba.wireless.rehoboam.runtime.resource.ResourceManager;
import com.alibaba.wireless.rehoboam.runtime.ui.RunningUI;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.twist.TwistedFate;
import com.alibaba.wireless.uone.Uone;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.ut.util.PageUtil;
import com.alibaba.wireless.util.AppBaseUtil;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.BUFSSPUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.LoginInfoUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.valve.ParamGroup;
import com.alibaba.wireless.valve.Valve;
import com.alibaba.wireless.windvane.pagecache.intercept.cache.ResourceCache;
import com.alibaba.wireless.windvane.pha.preRender.PreRenderManager;
import com.alibaba.wireless.windvane.pha.prefetch.PrefetchUtils;
import com.alibaba.wireless.windvane.ssr.SSRConfigCenter;
import com.alibaba.wireless.windvane.web.AliWebView;
import com.taobao.android.abilitykit.message.AbilityMsgCenterHelper;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.application.common.ApmManager;
import com.taobao.login4android.session.SessionManager;
import com.taobao.orange.OrangeConfig;
import com.ut.mini.UTAnalytics;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Each instance serves one task bean and keeps its UI and trigger state between successive run()
 * calls, so a later trigger can see what an earlier one left showing.
 */
public class NativeWorker extends AbstractWorker {
    /**
     * Hosts the touch overlays and poplayers opened by the PopView, GlobalTouch, AppInnerPush and
     * Poplayer actions; finish() closes both kinds and then finishes it.
     */
    private RunningUI runningUI = new RunningUI();
    /**
     * Trigger callbacks registered for pop container event listeners, keyed as
     * sceneName$behaviorType$behaviorName so finish() can split the key back into the three names
     * it must pass to unregisterTrigger.
     */
    private HashMap<String, TriggerCallback> events = new HashMap<>();
    /**
     * True between callBack.onShow and callBack.onClose; AppInnerPush, and GlobalTouch or PopView
     * without disappearByPageChange, refuse to open a second overlay while it is set.
     */
    private boolean isPopViewOnShow = false;
    /**
     * The pop container cell built by the PopContainer action; a non-null value blocks any new
     * PopContainer run, and it is reset to null on dismiss or when the list data reports failure.
     */
    private FloatCell floatCell;
    /**
     * Set on the thread that calls run() and cleared inside the posted Runnable, so it is volatile
     * to make the clear visible to the next run() on another thread.
     */
    private volatile boolean popContainerLoad = false;
    /**
     * Time of the last accepted Navn request. With an accepted trigger at 10000 ms, a trigger at
     * 12500 ms is dropped (2500 is not over 3000) and one at 13001 ms is accepted.
     */
    private volatile long navnTriggerTime;
    /**
     * Reset to true before each pop container is built; the list data listener sets it false on a
     * failed response so onShowed does not report a successful pop.
     */
    private boolean popContainerDataSuccess = true;
    static {
        // Registers the parameter group under the same two keys that syncDownload later passes to
        // Valve.get, so that lookup finds this group and its isOpenFileCheck flag.
        Valve.put(new ParamGroup("AB_", "202206011103_3"));
    }
    /**
     * All action data used by run() is read from this bean, held by the superclass.
     */
    public NativeWorker(ListData.TaskDefineBean bean) {
        super(bean);
    }

    /**
     * One callback instance is shared by showTouch, showPoplayer and Uone.show, so visibility,
     * fatigue and cleanup are tracked the same way for every overlay this worker opens.
     */
    private ShowUICallBack callBack = new ShowUICallBack() {
        @Override
        public void onShow(ShowUIEvent event) {
            // Counting the display here, via updateFatigue(true), raises the list's currentTimes
            // that onClose later compares with times, and marks the task finished in the monitor.
            isPopViewOnShow = true;
            updateFatigue(true);
        }

        @Override
        public void onClose(ShowUIEvent event) {
            isPopViewOnShow = false;
            // Only a close whose type is "dismiss" is tracked. Track params start as a string copy
            // of actionParam.trackInfo, and clickType is then set from dismissType.
            if (event != null && event.getParams() != null && "dismiss".equals(event.getParams().get("type"))) {
                Map<String,String> eventMap = new HashMap<>();
                // Values are copied with toString because the tracking calls take a Map of
                // strings.
                if (bean.getActionParam() != null && bean.getActionParam().getJSONObject("trackInfo") != null) {
                    JSONObject trackInfo = bean.getActionParam().getJSONObject("trackInfo");
                    for(String key : trackInfo.keySet()){
                        eventMap.put(key,trackInfo.get(key).toString());
                    }
                }
                // dismissType 3 and 1 are logged as clicks with clickType close and dismiss, 2 as
                // a custom event with clickType autoDismiss; any other number sends nothing.
                if (3 == Integer.parseInt(event.getParams().get("dismissType"))) {
                    eventMap.put("clickType", "close");
                    DataTrack.getInstance().viewClick("","RHBGlobalTouch",eventMap);
                } else if (1 == Integer.parseInt(event.getParams().get("dismissType"))) {
                    eventMap.put("clickType", "dismiss");
                    DataTrack.getInstance().viewClick("","RHBGlobalTouch",eventMap);
                } else if (2 == Integer.parseInt(event.getParams().get("dismissType"))) {
                    eventMap.put("clickType", "autoDismiss");
                    DataTrack.getInstance().customEvent("","RHBGlobalTouch",eventMap);
                }
            }
            // A close of type noshow or error means the overlay never displayed properly, so the
            // resource is released and triggers unregistered at once, and the fatigue check below
            // is skipped.
            if (event != null && event.getParams() != null  && ("noshow".equals(event.getParams().get("type")) || "error".equals(event.getParams().get("type")))){
                ResourceManager.getInstance().remove(bean);
                // 去注册对应event
                unregisterEvent();
                return;
            }
            // For any other close, the task is retired once the list has been shown more times
            // than allowed. With times = 2, currentTimes 3 removes the resource and unregisters,
            // while currentTimes 2 keeps it for another trigger.
            ListData listData = RunTimeManager.getInstance().getListData(bean.getListId());
            if (listData != null) {
                if (listData.currentTimes > listData.times) {
                    ResourceManager.getInstance().remove(bean);
                    unregisterEvent();
                }
            }
        }

        // Messages from the overlay are ignored.
        @Override
        public void onMessage(ShowUIEvent event) {
        }
    };

    /**
     * Entry point for one trigger. Tracing and trigger tracking always run first; Navn then
     * returns on its own path, and every other type must pass the scene/condition check before the
     * action switch runs. runnableId is only forwarded to DisplayActionHandler instances in the
     * default branch.
     */
    @Override
    public void run(String sceneName, String triggerName, Map<String, Object> params, int runnableId) {
        // Taken before any other work so that AliPopView can pass it as navStartTime, the moment
        // the trigger reached this worker.
        long startTime = System.currentTimeMillis();
        // 初始化链路
        ActivitySpanImp span = SpanCollect.instance().getSpan(CustomLifeCallback.getTopActivity());
        if(span != null){
            ComputeMonitor.initTracing(bean.getId() + "", span.context());
        } else {
            ComputeMonitor.initTracing(bean.getId() + "", null);
        }
        ComputeMonitor.trackTaskTrigger(bean, sceneName, triggerName, params);

        // NAVN业务特化逻辑
        if ("Navn".equals(bean.getActionType())) {
            // Navn skips the condition check and the resource wait-queue removal entirely, uses
            // only the first decision, and is throttled to one request per 3000 ms through
            // navnTriggerTime.
            List<DecisionBean> decisions = bean.decision;
            if (decisions.size() > 0 && (System.currentTimeMillis() - navnTriggerTime) > 3000) {
                navnTriggerTime = System.currentTimeMillis();
                DecisionBean decision = decisions.get(0);
                NetService netService = ServiceManager.get(NetService.class);
                MtopApi api = new MtopApi();
                // The request is built from the decision input: apiName and v name the API,
                // methodName is fixed to execute, cid comes from input.params, and session and
                // ecode are switched off.
                api.API_NAME = decision.input.getString("apiName");
                api.VERSION = decision.input.getString("v");
                api.NEED_SESSION = false;
                api.NEED_ECODE = false;
                api.put("methodName","execute");
                api.put("cid", decision.input.getJSONObject("params").getString("cid"));
                JSONObject joparams =  decision.input.getJSONObject("params");
                JSONObject result = new JSONObject();
                if(joparams != null){
                    // Each key listed under params.feature is filled from LoginInfoUtil; a failure
                    // on one key is printed and skipped so the remaining keys are still read, and
                    // the stored login info is cleared only after all keys are read.
                    for(String key : decision.input.getJSONObject("params").getJSONObject("feature").keySet()){
                        try{
                            String value = LoginInfoUtil.getLoginInfoByKey(key);
                            result.put(key,value);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    LoginInfoUtil.clearLoginInfo();
                }
                // The collected values travel inside params as extendQueryParams, and loginSource
                // among them is also sent as a tracking event before the request goes out.
                joparams.put("extendQueryParams",result);
                DataTrack.getInstance().customEvent("NativeWorker", "rhb_nav_action",result.getString("loginSource"), "",null);

                api.put("params", joparams);
                // The reply is read only when the transport and the API both report success and
                // the payload is MtopResponseData.
                netService.asynConnect(new NetRequest(api, MtopResponseData.class), new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        if(netResult != null && netResult.isSuccess() && netResult.isApiSuccess()){
                            Object obj = netResult.getData();
                            if(obj instanceof MtopResponseData){
                                MtopResponseData mtopResponseData = (MtopResponseData)obj;
                                HashMap<String, Object> data = mtopResponseData.getData();
                                // success must be the string "true"; bizData may then carry
                                // launchTrackInfo.exposeArgs._uel for an exposure event and a
                                // jumpUrl that is opened through Navn when it is non-empty.
                                if("true".equals(data.get("success")) && data.get("bizData") != null){
                                    JSONObject bizData = (JSONObject)data.get("bizData");
                                    JSONObject trackInfo = bizData.getJSONObject("launchTrackInfo");
                                    if (null != trackInfo) {
                                        JSONObject exposeArgs = trackInfo.getJSONObject("exposeArgs");
                                        String _uel =  exposeArgs.getString("_uel");
                                        Map<String,String> trackParams = new HashMap<>();
                                        trackParams.put("_uel", _uel);
                                        DataTrack.getInstance().viewExpose("","login_after_navn",0, trackParams);
                                    }
                                    String jumpUrl = bizData.getString("jumpUrl");
                                    if (!TextUtils.isEmpty(jumpUrl)) {
                                        Navn.from().to(Uri.parse(jumpUrl));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {}
                });
            }
            // Navn never falls through to the action switch, whether or not a request was sent.
            return;
        }

        // 场景矫正/是否需要SceneName 匹配
        if (!openCheckSceneName(bean.getEvents()) && !checkCondition(sceneName, triggerName, params)) {
            // Reached when the bean's list id is not the one openCheckSceneName matches and
            // checkCondition fails; for that one list id the condition check is skipped and run
            // continues.
            ComputeMonitor.openTraceReport(bean.getId() + "", "make_decision_finally_result_false");
            return;
        }

        //如果ResourceManager.getInstance().get(this.bean.getResourceId())）在等待队列中 则会删除 防止重复执行
        ResourceManager.getInstance().removeWaitingWorker(bean.getResourceId(), getId());
        // Recorded after the wait-queue removal, so the do-action timestamp marks the point where
        // this worker has committed to acting.
        ComputeMonitor.trackDoAction(bean, String.valueOf(System.currentTimeMillis()));

        JSONObject actionParam = this.bean.getActionParam();
        String actionType =  this.bean.getActionType();
        // Each case handles one action type; any type not listed here goes to the default branch
        // and the handler registered for it.
        switch (actionType){
            // If actionParam has a bizParam object, its keys are used instead of the top level.
            // prefetch_config goes to the prefetch helper and every other key to ConfigCenter; for
            // {"bizParam":{"a":1,"prefetch_config":{...}}} the result is putConfig("a",1) plus
            // init of the prefetch object.
            case "Config": {
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                JSONObject configParams = this.bean.getActionParam();
                if (configParams != null) {
                    if (configParams.getJSONObject("bizParam") != null) {
                        configParams = configParams.getJSONObject("bizParam");
                    }
                    for (String key: configParams.keySet()) {
                        if("prefetch_config".equals(key)){
                            CommonDataPrefetchHelper.getInstance().init(configParams.getJSONObject(key));
                        } else {
                            ConfigCenter.getInstance().putConfig(key, configParams.get(key));
                        }
                    }
                }
                break;
            }
            // Unlike Config, every top-level key of actionParam is copied into SSRConfigCenter
            // without unwrapping bizParam.
            case "SSRConfig": {
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                JSONObject bizParams = this.bean.getActionParam();
                if (bizParams != null) {
                    for (String key: bizParams.keySet()) {
                        SSRConfigCenter.getInstance().putConfig(key, bizParams.get(key));
                    }
                }
                break;
            }
            // PopView and GlobalTouch share one path: build a URL from url plus bizParam, then
            // open it as a touch overlay.
            case "PopView": case "GlobalTouch" :{
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                // && binds tighter than ||, so any trigger other than back or enter passes, and
                // back or enter pass only while sceneName is still the current scene.
                if (!"back".equals(triggerName) && !"enter".equals(triggerName)||sceneName.equals(BehaviorManager.getInstance().getCurrentSceneName())) {
                    if (actionParam != null && !TextUtils.isEmpty(actionParam.getString("url"))) {
                        StringBuilder url = new StringBuilder(actionParam.getString("url"));
                        JSONObject bizParams = actionParam.getJSONObject("bizParam");
                        // With checkBackgroudPageName set, the overlay opens only if the
                        // triggering scene is still current; see checkBackgroundScene.
                        if (checkBackgroundScene(actionParam, sceneName)) {
                            int duration = 0;
                            // 全局浮层是否消失
                            boolean disappearByPageChange = false;
                            // Every non-null bizParam entry, including duration and
                            // disappearByPageChange themselves, is appended as a raw, unencoded
                            // query pair. For url "a.html" and {x:1,y:2} the result is
                            // "a.html?x=1&y=2"; a URL that already holds "?" gets "&" before the
                            // first pair.
                            if (bizParams != null) {
                                for (String key : bizParams.keySet()) {
                                    if (bizParams.get(key) == null) {
                                        continue;
                                    }
                                    if (url.toString().contains("?")) {
                                        url.append("&");
                                    } else {
                                        url.append("?");
                                    }
                                    url.append(key);
                                    url.append("=");
                                    url.append(bizParams.get(key).toString());
                                }
                                // Both values fall back to 0 and false when bizParam lacks them,
                                // and stay at those values when bizParam is absent.
                                duration = bizParams.getIntValue("duration");
                                disappearByPageChange = bizParams.getBooleanValue("disappearByPageChange");
                            }
                            // disappearByPageChange为false时，已有浮层展示则不重复展示
                            if (disappearByPageChange || !isPopViewOnShow) {
                                // When disappearByPageChange is true the overlay is opened even
                                // while another is visible; the spm of the page behind is added
                                // before showing.
                                String newUrl = appendBackgroundSpm(url.toString());
                                runningUI.showTouch(newUrl, duration, callBack);
                            }
                        }
                    }
                }
                break;
            }
            // The toast text is the nested rehoboamDynamicBizData.staticComponentData.subTitle; if
            // any level is missing or the text is empty, nothing is shown and the task is not
            // marked finished.
            case "Toast": {
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                if (actionParam != null && actionParam.getJSONObject("rehoboamDynamicBizData") != null
                        &&actionParam.getJSONObject("rehoboamDynamicBizData").getJSONObject("staticComponentData") != null
                        && !TextUtils.isEmpty(actionParam.getJSONObject("rehoboamDynamicBizData").getJSONObject("staticComponentData").getString("subTitle"))) {
                    ToastUtil.showToast(actionParam.getJSONObject("rehoboamDynamicBizData").getJSONObject("staticComponentData").getString("subTitle"));
                    ComputeMonitor.taskFinish(bean.getId(), true);
                }
                break;
            }
            // Same back/enter gate as PopView, plus a foreground flag read from shared
            // preferences, since an in-app push makes no sense with the app in the background.
            case "AppInnerPush": {
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                if (!"back".equals(triggerName) && !"enter".equals(triggerName)||sceneName.equals(BehaviorManager.getInstance().getCurrentSceneName())) {
                    if (isAppForeground() && actionParam != null && !TextUtils.isEmpty(actionParam.getString("url"))) {
                        StringBuilder url = new StringBuilder(actionParam.getString("url"));
                        // isAppPush=true is appended first, so vibrator and sound can always use
                        // "&". For "p.html" with vibrator 1 and sound true the URL becomes
                        // "p.html?isAppPush=true&vibrator=1&sound=true".
                        if (url.toString().contains("?")) {
                            url.append("&isAppPush=true");
                        } else {
                            url.append("?isAppPush=true");
                        }
                        int duration = actionParam.getInteger("duration");
                        Integer vibrator = actionParam.getInteger("vibrator");
                        Boolean sound = actionParam.getBoolean("sound");
                        if (vibrator != null) {
                            url.append("&vibrator=");
                            url.append(vibrator);
                        }
                        if (sound != null) {
                            url.append("&sound=");
                            url.append(sound);
                        }
                        // The blacklist is checked against the live current scene, not the
                        // trigger's sceneName: an exact match in normal or a full regex match in
                        // regex ends run with nothing shown.
                        JSONObject blackList = actionParam.getJSONObject("sceneBlackList");
                        if (blackList != null) {
                            JSONArray regexPage = blackList.getJSONArray("regex");
                            JSONArray normalPage = blackList.getJSONArray("normal");
                            String scene = BehaviorManager.getInstance().getCurrentSceneName();
                            if (checkNormalPage(normalPage, scene) || checkRegexPage(regexPage, scene)) {
                                return;
                            }
                        }
                        // bizParam pairs are appended after the push flags in the same way as
                        // PopView, but duration here comes from the top level of actionParam, and
                        // the overlay is never opened while another is visible.
                        if (checkBackgroundScene(actionParam, sceneName)) {
                            JSONObject bizParams = actionParam.getJSONObject("bizParam");
                            if (bizParams != null) {
                                for (String key : bizParams.keySet()) {
                                    if (bizParams.get(key) == null) {
                                        continue;
                                    }
                                    if (url.toString().contains("?")) {
                                        url.append("&");
                                    } else {
                                        url.append("?");
                                    }
                                    url.append(key);
                                    url.append("=");
                                    url.append(bizParams.get(key).toString());
                                }
                            }
                            if (!isPopViewOnShow) {
                                String newUrl = appendBackgroundSpm(url.toString());
                                runningUI.showTouch(newUrl, duration, callBack);
                            }
                        }
                    }
                }
                break;
            }
            // Out-of-app push is accepted as a type but does nothing, and sends no trace report.
            case "AppOutPush": {
                break;
            }
            // The poplayer URL is used as given apart from the appended background spm; bizParam
            // is not merged in.
            case "Poplayer":{
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                if (actionParam != null && !TextUtils.isEmpty(actionParam.getString("url"))) {
                    if (checkBackgroundScene(actionParam, sceneName)) {
                        String newUrl = appendBackgroundSpm(actionParam.getString("url"));
                        runningUI.showPoplayer(newUrl, callBack);
                    }
                }
                break;
            }
            // Each MtopList entry becomes its own request. With isNeedWua true the request runs
            // synchronously and blocks run() until it returns; otherwise it is sent
            // asynchronously. In both cases the response is used only to report the _uel exposure.
            case "DataPrefetch":{
                JSONObject bizParams = actionParam;
                if (bizParams != null && bizParams.getJSONArray("MtopList") != null) {
                    JSONArray mtopList = bizParams.getJSONArray("MtopList");
                    for (JSONObject param : (Iterable<JSONObject>) (Iterable) mtopList) {
                        NetService netService = ServiceManager.get(NetService.class);
                        MtopApi api = new MtopApi();
                        api.API_NAME = param.getString("apiName");
                        api.VERSION = param.getString("v");
                        api.NEED_SESSION = false;
                        api.NEED_ECODE = false;
                        // Without a params object the request carries only API name and version,
                        // with no cid, params or methodName.
                        JSONObject params1 = param.getJSONObject("params");
                        if(params1 != null){
                            api.put("cid", params1.getString("cid"));
                            api.put("params", params1);
                            api.put("methodName", params1.getString("methodName"));
                        }
                        boolean isNeedWua = param.getBoolean("isNeedWua");
                        NetRequest request = new NetRequest(api, MtopResponseData.class);
                        if(isNeedWua){
                            NetResult netResult = netService.syncConnect(request, null, true);
                            Object obj = netResult.getData();
                            if(obj instanceof MtopResponseData){
                                MtopResponseData mtopResponseData = (MtopResponseData)obj;
                                HashMap<String, Object> data = mtopResponseData.getData();
                                if("true".equals(data.get("success")) && data.get("bizData") != null){
                                    JSONObject bizData = (JSONObject)data.get("bizData");
                                    JSONObject trackInfo = bizData.getJSONObject("launchTrackInfo");
                                    if (null != trackInfo) {
                                        JSONObject exposeArgs = trackInfo.getJSONObject("exposeArgs");
                                        String _uel =  exposeArgs.getString("_uel");
                                        Map<String,String> trackParams = new HashMap<>();
                                        trackParams.put("_uel", _uel);
                                        DataTrack.getInstance().viewExpose("","login_post_mtop",0, trackParams);
                                    }
                                }
                            }
                        }else {
                            // The async branch checks transport and API success before reading
                            // data, then reports the same exposure as the synchronous branch.
                            netService.asynConnect(request, new NetDataListener() {
                                @Override
                                public void onDataArrive(NetResult netResult) {
                                    if(netResult != null && netResult.isSuccess() && netResult.isApiSuccess()) {
                                        Object obj = netResult.getData();
                                        if (obj instanceof MtopResponseData) {
                                            MtopResponseData mtopResponseData = (MtopResponseData) obj;
                                            HashMap<String, Object> data = mtopResponseData.getData();
                                            if ("true".equals(data.get("success")) && data.get("bizData") != null) {
                                                JSONObject bizData = (JSONObject) data.get("bizData");
                                                JSONObject trackInfo = bizData.getJSONObject("launchTrackInfo");
                                                if (null != trackInfo) {
                                                    JSONObject exposeArgs = trackInfo.getJSONObject("exposeArgs");
                                                    String _uel = exposeArgs.getString("_uel");
                                                    Map<String, String> trackParams = new HashMap<>();
                                                    trackParams.put("_uel", _uel);
                                                    DataTrack.getInstance().viewExpose("", "login_post_mtop", 0, trackParams);
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onProgress(String s, int i, int i1) {

                                }
                            });
                        }
                    }
                }
                break;
            }
            // Only a bizParam.list that is a JSONArray is handled; each element is passed on its
            // own to CyberCache to fetch its layout ahead of use.
            case "Cyber-Preload":{
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                JSONObject preloadParams = actionParam;
                if (preloadParams != null && preloadParams.getJSONObject("bizParam") != null) {
                    JSONObject bizParams = preloadParams.getJSONObject("bizParam");
                    if (bizParams.get("list") instanceof JSONArray) {
                        JSONArray array = bizParams.getJSONArray("list");
                        for(int i = 0; i < array.size(); i++){
                            JSONObject cybertronObject = array.getJSONObject(i);
                            CyberCache.getInstance().fetchCyberLayout(cybertronObject);
                        }
                    }
                }
                break;
            }
            // The pre-render is posted to Handler_ rather than started inline; the URL serves as
            // both render keys, and preloadResident is forwarded only when non-empty.
            case "Preload":{
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                if (actionParam != null) {
                    String preloadUrl = actionParam.getString("url");
                    Map args = new HashMap<>();
                    if (!TextUtils.isEmpty(actionParam.getString("preloadResident"))) {
                        args.put("preloadResident", actionParam.getString("preloadResident"));
                    }
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            PreRenderManager.getInstance().triggerRender(preloadUrl, preloadUrl, AppUtil.getApplication(), null, args);
                        }
                    });
                }
                break;
            }
            // After unwrapping bizParam, three keys are acted on: manifest_config,
            // phaTemplateConfig and AMBUFSConfig; other keys are ignored.
            case "Download":{
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                JSONObject bizParams = actionParam;
                if(bizParams != null){
                    if (bizParams.getJSONObject("bizParam") != null) {
                        bizParams = bizParams.getJSONObject("bizParam");
                    }
                    for (String key: bizParams.keySet()) {
                        if ("manifest_config".equals(key)) {
                            handlePHAManifest(bizParams.get(key));
                        } else if ("phaTemplateConfig".equals(key)) {
                            handleHtmlTemplate(bizParams.getJSONArray(key));
                        } else if("AMBUFSConfig".equals(key)) {
                            handleBUFSConfigRegister(bizParams.getJSONObject(key), key);
                        }
                    }
                    // Counts one use against the list without marking the task finished, unlike
                    // the onShow path.
                    updateFatigue(false);
                }
                break;
            }
            case "Embed": {
                // A mismatch between the trigger's scene and the current page is tracked and stops
                // the embed before the do-action is tracked again.
                if (checkSceneMismatch(sceneName, triggerName)) {
                    ComputeMonitor.trackSceneMismatch(bean.getId() + "", "", "Embed scene mismatch");
                    break;
                }
                ComputeMonitor.trackDoAction(bean, "");
                RHBDecisionEngine.getInstance().getDecisionResultByTaskId(bean.getListId());
                // EmbedHandler gets bizParam when present, else the whole actionParam, along with
                // the list id.
                if(this.bean.getActionParam().getJSONObject("bizParam") != null){
                    EmbedHandler.runEmbedHandler(this.bean.getActionParam().getJSONObject("bizParam"),bean.getListId());
                }else {
                    EmbedHandler.runEmbedHandler(this.bean.getActionParam(), bean.getListId());
                }
                break;
            }
            // UONE uses the same back/enter gate as PopView, and shows nothing while the login
            // session is invalid.
            case "UONE": {
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                if (!"back".equals(triggerName) && !"enter".equals(triggerName)||sceneName.equals(BehaviorManager.getInstance().getCurrentSceneName())) {
                    if (actionParam != null && actionParam.getJSONObject("bizParam") != null) {
                        if (!SessionManager.getInstance(AppBaseUtil.getApplication()).checkSessionValid()) {
                            // 未登录不展示
                            break;
                        }
                        // The uoneKey value selects what Uone shows, and the same key is sent in
                        // the tracking event; callBack receives the show and close events.
                        String key = actionParam.getJSONObject("bizParam").getString("uoneKey");
                        Uone.show(key, callBack);
                        Map<String, String> uoneParams = new HashMap<>();
                        uoneParams.put("uoneKey", key);
                        DataTrack.getInstance().customEvent("", "RehoboamUone", uoneParams);
                    }
                }
                break;
            }
            case "innerComponent":{
                List<DecisionBean> decisions = bean.decision;
                DecisionBean mtopDecision = null;
                // When several decisions have type "mtop", the loop keeps the last: for [mtop A,
                // other, mtop B] the request uses B.
                if (decisions.size() > 0) {
                    for (DecisionBean decision : decisions) {
                        if (decision.type.equals("mtop")) {
                            mtopDecision = decision;
                        }
                    }
                }
                if (mtopDecision != null) {
                    NetService netService = ServiceManager.get(NetService.class);
                    MtopApi api = new MtopApi();
                    api.API_NAME = mtopDecision.input.getString("apiName");
                    api.VERSION = mtopDecision.input.getString("v");
                    api.NEED_SESSION = false;
                    api.NEED_ECODE = false;
                    api.put("methodName","execute");
                    // cid is read before the null check on params below, so a decision input
                    // without params fails here.
                    api.put("cid", mtopDecision.input.getJSONObject("params").getString("cid"));
                    JSONObject joparams =  mtopDecision.input.getJSONObject("params");
                    JSONObject result = new JSONObject();
                    if(joparams != null){
                        // Only three feature keys produce values; any other key listed under
                        // feature is skipped and adds nothing to extendQueryParams.
                        for(String key : mtopDecision.input.getJSONObject("params").getJSONObject("feature").keySet()){
                            switch (key) {
                                case "isSupportSim":
                                    result.put(key, String.valueOf(NetworkUtil.hasSimCard(ApmManager.getTopActivity())));
                                    break;
                                case "isSupportAlipay":
                                    result.put(key, SsoLogin.isSupportAliaySso() ? "true" : "false");
                                    break;
                                case "loginType":
                                    // loginType picks the first available option in a fixed order:
                                    // the first SSO check, then the second SSO check, then a SIM
                                    // card, else "password".
                                    result.put(key, SsoLogin.isSupportTBSsoV2(ApmManager.getTopActivity()) ? "taobao"
                                            : (SsoLogin.isSupportAliaySso() ? "alipay"
                                            : (NetworkUtil.hasSimCard(ApmManager.getTopActivity())? "sim" : "password")));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    joparams.put("extendQueryParams",result);

                    api.put("params", joparams);
                    netService.asynConnect(new NetRequest(api, MtopResponseData.class), new NetDataListener() {
                        @Override
                        public void onDataArrive(NetResult netResult) {
                            if(netResult != null && netResult.isSuccess() && netResult.isApiSuccess()){
                                Object obj = netResult.getData();
                                if(obj instanceof MtopResponseData){
                                    MtopResponseData mtopResponseData = (MtopResponseData)obj;
                                    HashMap<String, Object> data = mtopResponseData.getData();
                                    if("true".equals(data.get("success")) && data.get("bizData") != null){
                                        // bizData is wrapped by string concatenation into
                                        // {data:{success:true, model:[bizData]}}, the
                                        // page-response shape PageYachtFactory takes, so the
                                        // component renders from this reply instead of fetching
                                        // its own data.
                                        JSONObject test = JSONObject.parseObject("{data:{success:true, model:[" + (JSONObject)data.get("bizData")
                                                + "]}}");
                                        PageContext pageContext = new PageContext(ApmManager.getTopActivity());
                                        pageContext.setRenderUrl(NativeWorker.this.bean.getActionParam().getString("url"));
                                        pageContext.setEventCenter(new EventCenter());
                                        pageContext.attachEventBus(new EventBus());
                                        CTSDKInstance ctsdkInstance = new PageSDKInstance(pageContext);
                                        ctsdkInstance.setPageComponentFactory(new PageYachtFactory(test));
                                        // The current scene must hold a Fragment here; it becomes
                                        // the root of the rendered page.
                                        ctsdkInstance.setRootFragment((Fragment) InteractiveManager.getInstance().getCurrentScene().getScene());
                                        ctsdkInstance.renderByUrl("innerComponent", NativeWorker.this.bean.getActionParam().getString("url"), new HashMap<String, String>(), "");
                                        ctsdkInstance.registerRenderListener(new ICTRenderListener() {
                                            @Override
                                            public void onViewCreated(CTSDKInstance ctsdkInstance, View view) {
                                                // Listeners waiting on the fixed page key receive
                                                // the created view; on a render exception, a failed
                                                // request or a failed API call they receive null
                                                // instead, so they always learn the outcome.
                                                EventBus.getDefault().post(new ComponentViewEvent("page_Wangwang", view));
                                            }

                                            @Override
                                            public void onRefreshSuccess(CTSDKInstance ctsdkInstance, int w, int h) {

                                            }

                                            @Override
                                            public void onRenderSuccess(CTSDKInstance ctsdkInstance, int w, int h) {
                                            }

                                            @Override
                                            public void onException(CTSDKInstance ctsdkInstance, String s, String s1) {
                                                EventBus.getDefault().post(new ComponentViewEvent("page_Wangwang", null));
                                            }
                                        });
                                    }

                                }
                            } else {
                                EventBus.getDefault().post(new ComponentViewEvent("page_Wangwang", null));
                            }
                        }

                        @Override
                        public void onProgress(String s, int i, int i1) {}
                    });
                }
                break;
            }
            case "PopContainer":{
                JSONObject popContainer;
                popContainer = actionParam;

                //当前Scene 为空的话 说明已经返回了，不在前台了，不上屏了
                if (popContainer.getString("url") == null || InteractiveManager.getInstance().getCurrentScene() ==null || floatCell != null || popContainerLoad) {
                    // A null url, no current scene, an existing cell or a build already in
                    // progress are all treated as a repeat trigger and skipped, so at most one pop
                    // container exists per worker.
                    ComputeMonitor.trackRepeatTrigger(bean.getId() + "", "", "");
                    break;
                }
                // The final URL is composed by popContainerUtil from the configured url, the task
                // id, the sub-action type and bizParam; the later checks for "global",
                // "actionType=push" and the parent flags read this composed URL.
                String url = popContainerUtil.getFloatCellUrl(popContainer.getString("url"), bean.getId() + "", bean.getSubActionType(), popContainer.getJSONObject("bizParam"));
                // duration is in seconds; onShowed arms an auto-dismiss only for 0 < duration <
                // 99999, so 5 closes the cell after 5000 ms and 0 keeps it open.
                int duration = popContainer.getInteger("duration");
                JSONObject finalPopContainer = popContainer;
                // Set before posting, so a second run() arriving before the Runnable executes is
                // rejected by the guard above; the flag is cleared again at the end of the
                // Runnable on every path, including when no scene is found.
                popContainerLoad = true;
                popContainerDataSuccess = true;
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The scene is read again inside the Runnable because the page may have
                        // changed since the guard checked it.
                        InteractiveScene scene = InteractiveManager.getInstance().getCurrentScene();
                        if (scene != null) {
                            WeakReference<Activity> currentActivityRef = null;
                            // PopUpView is handed to popContainerUtil along with the scene, and no
                            // floatCell is built here, so the setup below is skipped.
                            if ("PopUpView".equals(bean.getSubActionType())) {
                                //处理定位参考物逻辑
                                popContainerUtil.PopUpViewHandler(url, scene);
                            } else if (scene.getScene() instanceof Fragment) {
                                Fragment fragment = (Fragment)scene.getScene();
                                // bizParentView=false or fullWindow=true attach the cell to the
                                // parent fragment's view when one exists, and to the fragment's
                                // own view otherwise.
                                boolean isParents = url.contains("bizParentView=false");
                                boolean isFullWindow = url.contains("fullWindow=true");
                                boolean isPush = url.contains("actionType=push");
                                ViewGroup attachView = (ViewGroup) fragment.getView();
                                if((isParents || isFullWindow) && fragment.getParentFragment() != null) {
                                    attachView = (ViewGroup) fragment.getParentFragment().getView();
                                }
                                ViewGroup finalAttachView = attachView;
                                // If the fragment has no activity, or the scene no longer matches
                                // the trigger, no cell is built and the case is only tracked.
                                currentActivityRef = new WeakReference<>(fragment.getActivity());
                                if (currentActivityRef.get() == null) {
                                    ComputeMonitor.trackSceneMismatch(bean.getId() + "", url, "fragment getActivity null");
                                } else if (checkSceneMismatch(sceneName, triggerName)) {
                                    ComputeMonitor.trackSceneMismatch(bean.getId() + "", url,"fragment scene mismatch");
                                } else if (isPush) {
                                    // A push cell keeps its own builder but has its float parent
                                    // replaced with the chosen attach view.
                                    floatCell  = new PushCell(currentActivityRef.get(), url) {
                                        @Override
                                        protected FloatCell.Builder newBuilder() {
                                            FloatCell.Builder builder = super.newBuilder();
                                            builder.setFloatParent(finalAttachView, true);
                                            return builder ;
                                        }
                                    }.newInstance();
                                } else {
                                    floatCell = new FloatCell.Builder(currentActivityRef.get(),
                                            url).setFloatParent(attachView, true).build();
                                }
                            } else if (scene.getScene() instanceof Activity) {
                                // For an Activity scene no float parent is set, so FloatCell picks
                                // its own default container.
                                currentActivityRef = new WeakReference<>((Activity) scene.getScene());
                                if (checkSceneMismatch(sceneName, triggerName)) {
                                    ComputeMonitor.trackSceneMismatch(bean.getId() + "", url,"activity scene mismatch");
                                } else if (url.contains("actionType=push")) {
                                    floatCell = new PushCell(currentActivityRef.get(), url).newInstance();
                                } else {
                                    floatCell = new FloatCell.Builder(currentActivityRef.get(), url).build();
                                }
                            }
                            // Lifecycle and data listeners are attached before start() so the
                            // first show, dismiss or data event is not missed.
                            if (floatCell != null) {
                                floatCell.getCellContainer().addContainerLifeCallBack(new IFloatLifeCallBack() {
                                    @Override
                                    public void onShowed(ViewGroup floatParent) {
                                        //如果场景已切换，在onShowed回调里把浮层dismiss
                                        if (checkSceneMismatch(sceneName, triggerName)) {
                                            // The scene may have changed between build and
                                            // display; the cell is then closed as soon as it
                                            // shows, and neither success nor auto-dismiss is
                                            // recorded.
                                            if (floatCell != null) {
                                                floatCell.dismiss();
                                            }
                                            ComputeMonitor.trackSceneMismatchOnShow(bean.getId() + "", url);
                                            return;
                                        }
                                        // A URL containing "global" anywhere is registered with
                                        // GlobalFloatCenter; other cells are tracked by
                                        // YachtViewManager instead.
                                        if (url.contains("global")) {
                                            GlobalFloatCenter.getInstance().putGlobalFloat(bean.getId() + "",floatCell);
                                        }
                                        // Success is reported only if the list data listener has
                                        // not already marked the data as failed.
                                        if (popContainerDataSuccess) {
                                            ComputeMonitor.trackPopContainerSucceed(bean.getId() + "", url);
                                        }
                                        // duration（秒）在有效范围内时到时自动关闭
                                        if(duration > 0 && duration < 99999){
                                            // The shown cell is captured so that a timer left over
                                            // from an earlier cell cannot close a newer one: the
                                            // delayed close runs only while floatCell is still
                                            // this same instance.
                                            final FloatCell shownCell = floatCell;
                                            Handler_.getInstance().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (null != floatCell && floatCell == shownCell) {
                                                        floatCell.dismiss();
                                                    }
                                                }
                                            }, duration * 1000);
                                        }
                                        // For a one-shot task, the first successful show
                                        // unregisters the task's triggers so it cannot pop again.
                                        if (bean.getActionOnce() != null && bean.getActionOnce()) {
                                            unregisterEvent();
                                        }
                                    }

                                    @Override
                                    public void onAttached(ViewGroup s) {

                                    }

                                    @Override
                                    public void onDetached(ViewGroup s) {

                                    }

                                    @Override
                                    public void onDismissed() {
                                        // Clears the same registry that onShowed or start used,
                                        // selected by the same "global" test on the URL.
                                        if (url.contains("global")) {
                                            GlobalFloatCenter.getInstance().clearGlobalFloat(bean.getId()+"");
                                        } else {
                                            YachtViewManager.getInstance().removeYachtView(floatCell);
                                        }
                                        // Clearing the field reopens the guard for the next
                                        // PopContainer trigger; the event-listener triggers
                                        // registered for this cell are removed right after.
                                        floatCell = null;
                                        unRegisterListenerTrigger(finalPopContainer);
                                    }
                                });
                                // Only a CTSDKInstance renderer reports list data; the cell fails
                                // only when success is not "true" and code is not
                                // "businessSuccess", so {success:"false", code:"businessSuccess"}
                                // keeps it open.
                                if (floatCell.getCellContainer().getRenderHand() instanceof CTSDKInstance) {
                                    ((CTSDKInstance)floatCell.getCellContainer().getRenderHand()).setListComponentDataListener(new CTSDKInstance.ListComponentDataCallback() {
                                        @Override
                                        public void onData(Object data) {
                                            if(data instanceof JSONObject) {
                                                JSONObject result = (JSONObject) data;
                                                if (!"true".equals(result.getString("success")) && !"businessSuccess".equals(result.getString("code"))) {
                                                    ComputeMonitor.trackPopContainerFailed(bean.getId() + "", url);
                                                    popContainerDataSuccess = false;
                                                    floatCell.dismiss();
                                                    floatCell = null;
                                                }
                                            }
                                        }
                                    });
                                }
                                // Event listeners from bizParam are bound to the cell's renderer
                                // so page behaviors are forwarded into the container while it is
                                // alive.
                                registerListenerTrigger(floatCell, finalPopContainer);

                                // When preloading applies (see checkPreloadData), the renderer
                                // gets bizComponentData wrapped as a page response, and the cached
                                // decision result for the list is cleared because the renderer now
                                // holds that data.
                                if (floatCell.getCellContainer().getRenderHand() instanceof CTSDKInstance
                                && checkPreloadData(bean.getActionParam().getJSONObject("bizParam"))) {
                                    JSONObject test = JSONObject.parseObject("{data:{success:true, model:[" + bean.getActionParam().getJSONObject("bizComponentData").toString()
                                            + "]}}");
                                    ((CTSDKInstance) floatCell.getCellContainer().getRenderHand()).setPageComponentFactory(new PageYachtFactory(test));
                                    RHBDecisionEngine.getInstance().clearDecisionResultJson(bean.getListId());
                                }

                                // Global cells are left to GlobalFloatCenter; only others are
                                // added to YachtViewManager with the activity reference.
                                floatCell.start();
                                if (!url.contains("global")) {
                                    YachtViewManager.getInstance().addYachtView(floatCell, currentActivityRef);
                                }
                                // 加载弹框链接
                                ComputeMonitor.trackPopContainerLoadUrl(bean.getListId(), url);
                            }
                        }
                        // 执行结束，标志位改回false
                        popContainerLoad = false;
                    }
                });
                break;
            }
            // AliPopView adds the background spm and, when present, the task's trace id as
            // rhbTraceId, then shows the pop from Handler_ using navStartTime from the start of
            // run().
            case "AliPopView": {
                if (actionParam != null && !TextUtils.isEmpty(actionParam.getString("url"))) {
                    if (checkBackgroundScene(actionParam, sceneName)) {
                        String newUrl = appendBackgroundSpm(actionParam.getString("url"));
                        String rhbTraceId = ComputeMonitor.getRhbTraceId(bean.getId() + "");
                        // The trace id is added as a query parameter.
                        if (rhbTraceId != null && !TextUtils.isEmpty(rhbTraceId)) {
                            // appendQueryParameter encodes the value, unlike the raw pairs used
                            // for PopView.
                            newUrl = Uri.parse(newUrl).buildUpon().appendQueryParameter("rhbTraceId", rhbTraceId).build().toString();
                        }
                        final String finalUrl = newUrl;
                        Handler_.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                InteractiveScene scene = InteractiveManager.getInstance().getCurrentScene();
                                // On Page_Detail with a fragment scene or no scene, the pop is
                                // attached to a new activity scene of the top activity, but only
                                // when that activity is the one detail class named here.
                                if ("Page_Detail".equals(sceneName) && (scene instanceof InteractiveFragmentScene || scene == null)) {
                                    Activity activity = ApmManager.getTopActivity();
                                    if (activity != null && "com.alibaba.wireless.detail_dx.activity.OfferDetailActivityDX".equals(activity.getClass().getCanonicalName())) {
                                        Map<String, Object> opts = new HashMap<>();
                                        opts.put("navStartTime", startTime);
                                        PopViewManager.getInstance().show(bean.getId() + "", sceneName, new InteractiveActivityScene(activity), finalUrl, opts);
                                        return;
                                    }
                                }
                                // With no current scene, and outside the detail case above,
                                // nothing is shown.
                                if (scene != null) {
                                    Map<String, Object> options = new HashMap<>();
                                    options.put("navStartTime", startTime);
                                    PopViewManager.getInstance().show(bean.getId() + "", sceneName, scene, finalUrl, options);
                                }
                            }
                        });
                    } else {
                        // Reported when checkBackgroundScene rejects the pop because the
                        // triggering scene is no longer current.
                        ComputeMonitor.openTraceReport(bean.getId() + "", "scene_mismatch");
                    }
                }
                break;
            }
            case "TwistFate": {
                // tfScene must be a string; the strategy id and name are passed along so
                // TwistedFate can tell which task fired it.
                if (actionParam.containsKey("tfScene") && actionParam.get("tfScene") instanceof String) {
                    String strategyId = String.valueOf(this.bean.getId());
                    String tfScene = actionParam.getString("tfScene");
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("strategyId", strategyId);
                    params1.put("strategyName", this.bean.getName());
                    TwistedFate.trigger(tfScene, params1);

                    ContainerCache cache = new ContainerCache("NATIVE_DECISION_SAMPLE_COUNT");
                    // A per-strategy sample count is kept in the cache named
                    // NATIVE_DECISION_SAMPLE_COUNT: no entry counts as 0, so the first run stores
                    // 1 and an entry of 4 becomes 5.
                    Integer cnt = (Integer) cache.getAsObject(strategyId);
                    cnt = (cnt != null ? cnt : 0);
                    cache.put(strategyId, cnt + 1);
                }
                break;
            }
            default:
                ComputeMonitor.openTraceReport(bean.getId() + "", "not_pop_task");
                // Types not handled above are looked up in ActionHandlerRegister; with no handler
                // or no actionParam nothing happens.
                IActionHandler handler = ActionHandlerRegister.get(this.bean.getActionType());
                if(handler != null && actionParam != null){
                    // taskId, sceneName and, when a condition result exists, its params are
                    // written into actionParam itself before it is handed over.
                    actionParam.put("taskId", bean.getId());
                    actionParam.put("sceneName", sceneName);
                    if(conditionResult != null){
                        actionParam.put("PROCESS_PARAM", conditionResult.params);
                    }
                    if(handler instanceof DisplayActionHandler){
                        DisplayActionHandler bac = (DisplayActionHandler) handler;
                        // A DisplayActionHandler that checks the background scene runs only while
                        // sceneName is still current; it gets this worker and runnableId before
                        // handling the action.
                        if(!bac.checkCurrentBackgroundScene() || sceneName.equals(BehaviorManager.getInstance().getCurrentSceneName())) {
                            bac.setWorker(this);
                            bac.setRunnbaleId(runnableId);
                            handler.handleAction(actionParam);
                        }
                    } else {
                        handler.handleAction(actionParam);
                    }
                }
        }
    }

    /**
     * Only a JSONArray of URL strings is prefetched; the try wraps the whole loop, so an exception
     * on one entry is printed and the remaining entries are skipped.
     */
    private void handlePHAManifest(Object manifest) {
        try {
            if (manifest instanceof JSONArray) {
                for(int i=0; i < ((JSONArray) manifest).size(); i++) {
                    PrefetchUtils.preFetchManifest(Uri.parse(((JSONArray) manifest).getString(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理template
     * @param array
     */
    private void handleHtmlTemplate(JSONArray array) {
        // Entries without a template URL are skipped. The cached HTML is stored under "pha_html_"
        // + key, so key "home" becomes "pha_html_home".
        for (int i=0; i< array.size(); i++) {
            JSONObject data = array.getJSONObject(i);
            if(TextUtils.isEmpty(data.getString("template"))) {
                continue;
            }
            String key = data.getString("key");
            // With preloadWebview the download runs synchronously on the current thread, because
            // the HTML must be ready before the idle-time pre-render uses it.
            if (data.getBooleanValue("preloadWebview")) {
                String html = syncDownload(data.getString("template"));
                if (!TextUtils.isEmpty(html)) {
                    ResourceCache.getInstance().putHtml("pha_html_" + key, html);
                    // The pre-render waits for idle time and is then posted to Handler_; its
                    // virtual URL is preloadVirtualUrl followed by the key.
                    runInIdle(new Runnable() {
                        @Override
                        public void run() {
                            Handler_.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, String> args = new HashMap<>();
                                    // The HTML, template key and blackList reach the pre-render
                                    // only when preloadResident is set; otherwise the args map
                                    // stays empty.
                                    if (!TextUtils.isEmpty(data.getString("preloadResident"))) {
                                        args.put("preloadResident", data.getString("preloadResident") );
                                        args.put("pha_html", html);
                                        args.put("templateKey", key);
                                        args.put("blackList", data.getString("blackList"));
                                    }
                                    String virturlUrl = data.getString("preloadVirtualUrl") + key;
                                    PreRenderManager.getInstance().triggerRender(virturlUrl, virturlUrl, AppUtil.getApplication(), null,args);
                                }
                            });
                        }
                    });
                }
            } else {
                // Without preloadWebview the template is downloaded in the background and cached
                // only, with no pre-render.
                AliThreadPool.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        String html = syncDownload(data.getString("template"));
                        if (!TextUtils.isEmpty(html)) {
                            ResourceCache.getInstance().putHtml("pha_html_" + key, html);
                        }
                    }
                });
            }
        }
    }

    /**
     * Null or empty config does nothing. Otherwise each downloaded file is merged into the JSON
     * stored under SPKey, the remote enableBX3Switch value is copied to shared preferences, and
     * the config is delivered to BUFSCollector.
     */
    private void handleBUFSConfigRegister(JSONObject configObject, String SPKey) {
        if (configObject == null || configObject.isEmpty()) {
            return;
        }
        CDNDownload.INSTANCE.syncDownloadList(configObject, new CDNDownload.CDNDownLoadCallBack() {
            @Override
            public void onSuccess(String url, String json) {
                // A missing or empty stored value starts from an empty object, so the first
                // download stores {url: json}.
                String data = String.valueOf(BUFSSPUtil.INSTANCE.getData(SPKey, new JSONObject().toJSONString()));
                data = TextUtils.isEmpty(data) ? new JSONObject().toJSONString() : data;
                JSONObject bufsConfigJSONObj = JSON.parseObject(data);
                // Read, merge and write happen per download, so earlier entries under other URLs
                // are kept and a repeated URL overwrites its old content.
                bufsConfigJSONObj.put(url, json);
                BUFSSPUtil.INSTANCE.saveData(SPKey, bufsConfigJSONObj.toJSONString());
            }
        });
        // The switch defaults to "false" when the remote config has no value.
        String switchValue = OrangeConfig.getInstance().getConfig("behavix", "enableBX3Switch", "false");
        SharedPreferencesUtil.saveData(AppUtil.getApplication().getApplicationContext(), "enableBX3Switch", switchValue);
        BUFSCollector.INSTANCE.bufsConfigDeliver(configObject);
    }
    // 检查背后页面的场景名，是否和预期场景名一致。
    private boolean checkBackgroundScene(JSONObject actionParam, String sceneName) {
        // Only whether checkBackgroudPageName is set matters, not its value; when set, the
        // triggering scene must equal the current scene, and when absent every scene passes.
        if (actionParam != null &&  !TextUtils.isEmpty(actionParam.getString("checkBackgroudPageName"))) {
            return sceneName.equals(BehaviorManager.getInstance().getCurrentSceneName());
        }
        return true;
    }

    /*
     * 判断目前的场景是否匹配普通黑名单
     * */
    private boolean checkNormalPage(JSONArray backPages, String scenePage) {
        // A null list blocks nothing; otherwise each element's string form must equal the scene
        // name exactly.
        if (backPages == null) {
            return false;
        }
        for (int i = 0; i < backPages.size(); i++) {
            if (backPages.get(i).toString().equals(scenePage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads bizParam.eventListener and registers one behavior trigger per usable entry, choosing
     * the forwarding style by the cell's renderer type. A null cell, missing listener list or any
     * other renderer type registers nothing.
     */
    private void registerListenerTrigger(FloatCell floatCell, JSONObject pop) {
        JSONObject bizParam = pop.getJSONObject("bizParam");
        JSONArray eventListener = null;
        if (bizParam != null) {
            eventListener = bizParam.getJSONArray("eventListener");

        }
        // Entries and registrations are skipped as a whole when there is no cell or no listener
        // list.
        if (floatCell == null || eventListener == null) {
            return;
        }
        Object object = floatCell.getCellContainer().getRenderHand();
        if (object instanceof AliWebView) {
            // The webview is held weakly so a registered trigger does not keep a destroyed
            // container in memory.
            WeakReference<AliWebView> mWebRef = new WeakReference<>((AliWebView) object);
            for (int i = 0; i < eventListener.size(); i++) {
                JSONObject eventObject = eventListener.getJSONObject(i);
                String sceneName = eventObject.getString("sceneName");
                String behaviorType = eventObject.getString("behaviorType");
                String behaviorName = eventObject.getString("behaviorName");
                // For a webview, sceneName and behaviorType are required and behaviorName may be
                // empty.
                if (TextUtils.isEmpty(sceneName) || TextUtils.isEmpty(behaviorType)) {
                    continue;
                }
                TriggerCallback triggerCallback = new TriggerCallback() {
                    @Override
                    public void trigger(String scene, String type, Map<String, Object> data) {
                        // The data map is changed in place, adding sceneName, behaviorName and
                        // behaviorType copies before serialization; a behavior of type "click"
                        // fires "WV.Event.APP.click" with that JSON.
                        String s = data.get("unifySceneName").toString();
                        data.put("sceneName", data.get("unifySceneName"));
                        data.put("behaviorName", data.get("unifyArg1Name"));
                        data.put("behaviorType", type);
                        AliWebView mWeb = mWebRef.get();
                        // The event is dropped once the webview is collected or destroyed, or when
                        // the unified scene name is empty.
                        if (mWeb != null && !mWeb.isDestroied() && s != null && !TextUtils.isEmpty(s)) {
                            mWeb.fireEvent("WV.Event.APP." + type, JSON.toJSONString(data));
                        }
                    }
                };
                // The same three-part key format is used here and split again in finish().
                BehaviorManager.getInstance().registerTrigger(sceneName, behaviorType, behaviorName, triggerCallback);
                events.put(sceneName + "$" + behaviorType + "$" + behaviorName, triggerCallback);
            }
        } else if (object instanceof CTSDKInstance) {
            for (int i = 0; i < eventListener.size(); i++) {
                JSONObject eventObject = eventListener.getJSONObject(i);
                String sceneName = eventObject.getString("sceneName");
                String behaviorType = eventObject.getString("behaviorType");
                String behaviorName = eventObject.getString("behaviorName");
                // For a CTSDKInstance renderer, behaviorName is required as well.
                if (TextUtils.isEmpty(sceneName) || TextUtils.isEmpty(behaviorType)
                || TextUtils.isEmpty(behaviorName)) {
                    continue;
                }
                TriggerCallback triggerCallback = new TriggerCallback() {
                    @Override
                    public void trigger(String scene, String type, Map<String, Object> data) {
                        // 发送消息：eventName为unifyArg1Name，args为data
                        AbilityMsgCenterHelper.sendMessage(data.get("unifyArg1Name").toString(), new JSONObject(data));
                    }
                };
                // Each message is named by the behavior's unifyArg1Name and carries the whole data
                // map.
                BehaviorManager.getInstance().registerTrigger(sceneName, behaviorType, behaviorName, triggerCallback);
                events.put(sceneName + "$" + behaviorType + "$" + behaviorName, triggerCallback);
            }
        }
    }

    /**
     * Unregisters by the three names for every listed entry, including entries skipped during
     * registration; the callbacks stay in events until finish() runs.
     */
    private void unRegisterListenerTrigger(JSONObject pop) {
        JSONObject bizParam = pop.getJSONObject("bizParam");
        JSONArray eventListener = null;
        if (bizParam != null) {
            eventListener = bizParam.getJSONArray("eventListener");
        }
        if (eventListener == null) {
            return;
        }
        for (int i = 0; i < eventListener.size(); i++) {
            JSONObject eventObject = eventListener.getJSONObject(i);
            String sceneName = eventObject.getString("sceneName");
            String behaviorType = eventObject.getString("behaviorType");
            String behaviorName = eventObject.getString("behaviorName");
            BehaviorManager.getInstance().unregisterTrigger(sceneName, behaviorType, behaviorName);
        }
    }

    /**
     * Returns true only when bizParam exists, preloadData parses as true, and actionParam has
     * bizComponentData.
     */
    private Boolean checkPreloadData(JSONObject bizParam) {
        Boolean openWithPreloadData = false;

        if (bizParam == null) {
            return openWithPreloadData;
        }

        // A missing preloadData counts as "true"; parseBoolean ignores case, so "TRUE" enables
        // preloading while "yes" or "1" disable it.
        String preloadData = bizParam.getString("preloadData") == null ? "true" : bizParam.getString("preloadData");
        Boolean preFlag = Boolean.parseBoolean(preloadData);

        if (preFlag && bean.getActionParam().getJSONObject("bizComponentData") != null) {
            openWithPreloadData = true;
        }

        return openWithPreloadData;
    }

    /**
     * 判断目前的场景是否匹配正则黑名单
     * */
    private boolean checkRegexPage(JSONArray backPages, String scenePage) {
        // A null list blocks nothing; each pattern is compiled on each call and must match the
        // whole scene name, so "Page_.*" matches "Page_Home" while "Home" does not.
        if (backPages == null) {
            return false;
        }
        Pattern pattern;
        for (int i = 0; i < backPages.size(); i++) {
            pattern = Pattern.compile(backPages.get(i).toString());
            if (pattern.matcher(scenePage).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag defaults to true when it has never been written, so an app that never records it
     * counts as foreground.
     */
    private boolean isAppForeground() {
        SharedPreferences sp = AppUtil.getApplication().getSharedPreferences("token.txt", Context.MODE_PRIVATE);
        return sp.getBoolean("isappforeground", true);
    }

    // 给url追加背后页面的spm
    private  String appendBackgroundSpm(String url) {
        // The spm-cnt of the current page is read from SpmDataCenter first and from the page
        // properties of the top activity second. When either yields a value it is appended as
        // __rhbTrackSpm__; otherwise, or on any exception, the URL is returned unchanged.
        try{
            Map<String,String> backPageProperties = SpmDataCenter.getInstance().getSpmViewValues(PageUtil.getPageName(), "",  0);
            if(backPageProperties == null || TextUtils.isEmpty(backPageProperties.get("spm-cnt"))){
                backPageProperties = UTAnalytics.getInstance().getDefaultTracker().getPageProperties(ApmManager.getTopActivity());
            }
            if(backPageProperties != null && !TextUtils.isEmpty(backPageProperties.get("spm-cnt"))){
                return Uri.parse(url).buildUpon().appendQueryParameter("__rhbTrackSpm__", backPageProperties.get("spm-cnt")).build().toString();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * The MD5-checking download is used only when the group registered in the static block has
     * isOpenFileCheck set; the flag defaults to false.
     */
    private String syncDownload(String url) {
        ParamGroup valve = (ParamGroup) Valve.get("AB_", "202206011103_3");
        if (valve != null && valve.getValueAsBoolean("isOpenFileCheck", false)) {
            return syncDownloadNew(url);
        } else {
            return syncDownloadOld(url);
        }
    }

    /**
     * Only an HTTP 200 with a body yields text, decoded with the platform default charset;
     * anything else returns "".
     */
    private String syncDownloadOld(String url) {
        DegradableNetwork degradableNetwork = new DegradableNetwork(AppUtil.getApplication());
        Response response = degradableNetwork.syncSend(new RequestImpl(url), null);
        if(response != null && response.getStatusCode() == 200 && response.getBytedata() != null){
            return new String(response.getBytedata());
        }
        return  "";
    }

    private String syncDownloadNew(String url) {
        boolean needMd5Check = false;
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            // The MD5 check is applied only when the URL host contains the CDN domain tested here;
            // other hosts are accepted without a check.
            if(uri != null && uri.getHost() != null && uri.getHost().contains("alicdn")){
                needMd5Check = true;
            }
        }
        DegradableNetwork degradableNetwork = new DegradableNetwork(AppUtil.getApplication());
        Response response = degradableNetwork.syncSend(new RequestImpl(url), null);
        if(response != null && response.getStatusCode() == 200 && response.getBytedata() != null){
            //需要md5校验
            if(needMd5Check){
                // A mismatch between the Content-MD5 header and the base64 MD5 of the body returns
                // "" so a damaged template is not cached; a missing or empty header skips the
                // check and returns the body.
                Map<String,List<String>> headers = response.getConnHeadFields();
                List<String> md5List =  headers.get("content-md5");
                if(md5List != null){
                    String contentMD5 = md5List.get(0);
                    if(!TextUtils.isEmpty(contentMD5)){
                        String bytesMD5 = MD5.getMD5ByBase64(response.getBytedata());
                        if(!contentMD5.equals(bytesMD5)){
                            DLog.e("HtmlPreFetch", "9001", "html md5 error", null);
                            return "";
                        }else{
                            DLog.e("HtmlPreFetch", "9002", "html md5 success", null);
                            return new String(response.getBytedata());
                        }
                    }
                }
            }
            return new String(response.getBytedata());
        }
        return "";
    }

    /**
     * Adds one to the list's currentTimes whenever the list exists; the comparison with times
     * happens in callBack.onClose.
     */
    private void updateFatigue(boolean isFinished) {
        if (null != bean) {
            ListData listData = RunTimeManager.getInstance().getListData(bean.getListId());
            if (listData != null) {
                listData.currentTimes += 1;
            }
            //listData 不管更新没更新，都设置为完成
            if (isFinished){
                ComputeMonitor.taskFinish(bean.getId(), true);
            }
        }
    }

    /**
     * Tears down everything this worker opened: both overlay kinds in runningUI, every recorded
     * trigger, the private feature listener and the monitor maps. It returns false in every case.
     */
    @Override
    public boolean finish() {
        super.finish();
        runningUI.closeTouch();
        runningUI.closePoplayer();
        runningUI.finish();
        for (String eventKey: events.keySet()) {
            if (events.get(eventKey) != null) {
                // The -1 limit keeps trailing empty parts, so "Home$click$" splits into
                // ["Home","click",""] and passes the length-3 check even with an empty
                // behaviorName.
                String[] keys = eventKey.split("\\$", -1);
                if (keys.length == 3) {
                    BehaviorManager.getInstance().unregisterTrigger(keys[0], keys[1],
                            keys[2], events.get(eventKey));
                }
            }
        }
        events.clear();
        PrivateFeatureCenter.getInstance().unregisterListener();
        ComputeMonitor.clearMapAll();
        return false;
    }

    private boolean checkSceneMismatch(String sceneName, String triggerName) {
        // When scene matching is switched off for this scene and trigger, nothing counts as a
        // mismatch.
        if (!openSceneMissMatch(sceneName, triggerName)) {
            return false;
        }
        // For fragment scenes the stored path has the form
        // "ActivityCanonicalName@FragmentSimpleName"; for activity scenes it is the activity's
        // canonical name.
        String sceneActivityPath = RunTimeManager.getInstance().getScenePackageName(sceneName);
        InteractiveScene scene = InteractiveManager.getInstance().getCurrentScene();
        // No current scene, or a fragment without an activity, is treated as a mismatch.
        if (scene == null || scene.getScene() == null) {
            return true;
        } else if (scene.getScene() instanceof Fragment && !TextUtils.isEmpty(sceneActivityPath)) {
            Fragment fragment = (Fragment)scene.getScene();
            // A path that does not split into exactly two parts is not treated as a mismatch;
            // "com.x.MainActivity@HomeFragment" matches only HomeFragment inside
            // com.x.MainActivity.
            String[] packageNames = sceneActivityPath.split("@");
            if (fragment.getActivity() == null) {
                return true;
            }
            if (packageNames == null || packageNames.length != 2) {
                return false;
            } else if (!packageNames[0].equals(fragment.getActivity().getClass().getCanonicalName())
                    || !packageNames[1].equals(fragment.getClass().getSimpleName())) {
                return true;
            }
        } else if (scene.getScene() instanceof Activity) {
            // An empty path matches any activity; otherwise the path must equal the activity's
            // canonical name exactly, so a fragment-style "A@F" path never matches an activity
            // scene.
            if (!TextUtils.isEmpty(sceneActivityPath) && !sceneActivityPath.equals(((Activity)scene.getScene()).getClass().getCanonicalName())) {
                return true;
            }
        }
        return  false;
    }

    /**
     * The result depends only on the bean's list id equalling this fixed string, and when true it
     * lets run() skip checkCondition.
     */
    private boolean openCheckSceneName(List<BehaviorItem> events) {
        return !TextUtils.isEmpty(bean.getListId()) && bean.getListId().equals("2990001");
    }
}
