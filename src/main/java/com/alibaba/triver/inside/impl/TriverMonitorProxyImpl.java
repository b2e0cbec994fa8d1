/*
 * Routes mini-app monitoring calls to three back ends. Performance data, stages and events go to
 * RVPerformanceTracker, each attached to the URL that PageUtils.getRecentUrl returns for the app.
 * Error reports are packed into an ErrReportBean and sent through IPerformanceAndErrorTracker.
 * Page lifecycle calls, page properties, control clicks and custom events go straight to the UT
 * default tracker. The performance methods catch exceptions, rethrowing them in a debuggable APK
 * and only logging them otherwise; the error and UT methods have no such guard.
 */
package com.alibaba.triver.inside.impl;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.monitor.RVPerformanceTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.app.TriverAppWrapper;
import com.alibaba.triver.app.TriverPageWrapper;
import com.alibaba.triver.kit.api.monitor.ErrReportBean;
import com.alibaba.triver.kit.api.monitor.IPerformanceAndErrorTracker;
import com.alibaba.triver.kit.api.proxy.ITriverMonitorProxy;
import com.alibaba.triver.utils.CommonUtils;
import com.alibaba.triver.utils.PageUtils;
import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriverMonitorProxyImpl implements ITriverMonitorProxy {

    private static final String TAG = "TriverMonitorProxyImpl";

    static {
        Dog.watch(435, "com.taobao.android:triver_inside");
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Hands the listed stage names to setPerformanceStageReentrantWhiteList exactly as written, so
     * the tracker allows those stages to be tracked more than once. In a debuggable APK a failure
     * here propagates out of the constructor and no proxy is created; otherwise it is only logged
     * and construction continues.
     */
    public TriverMonitorProxyImpl() {
        try {
            List<String> whiteList = new ArrayList<String>();
            whiteList.add("firstScreenPaint");
            whiteList.add("screenPaint_");
            whiteList.add("uc_t2_time");
            RVProxy.get(RVPerformanceTracker.class).setPerformanceStageReentrantWhiteList(whiteList);
        } catch (Exception e) {
            if (CommonUtils.isApkDebug()) {
                throw e;
            }
            RVLogger.e(TAG, e);
        }
    }

    @Override
    public void addData2Performance(App app, String key, String data) {
        try {
            RVProxy.get(RVPerformanceTracker.class).addData2Performance(app, PageUtils.getRecentUrl(app), key, data);
        } catch (Exception e) {
            if (CommonUtils.isApkDebug()) {
                throw e;
            }
            RVLogger.e(TAG, "addData2Performance with name=" + key + " data=" + data, e);
        }
    }

    @Override
    public void addDatas2Performance(App app, String key, Map<String, String> datas) {
        try {
            RVProxy.get(RVPerformanceTracker.class).addDatas2Performance(app, PageUtils.getRecentUrl(app), key, datas);
        } catch (Exception e) {
            if (CommonUtils.isApkDebug()) {
                throw e;
            }
            RVLogger.e(TAG, "addData2Performance with name=" + key + " datas=" + datas, e);
        }
    }

    @Override
    public void addStagePerformance(App app, String key) {
        try {
            // The timestamp is read here only for the debug log; the track call below is given no
            // time.
            RVLogger.d(RVLogger.makeLogTag("TRMonitor"), "stagePerformance name:" + key + ", timestamp:" + SystemClock.elapsedRealtime());
            RVProxy.get(RVPerformanceTracker.class).track(app, PageUtils.getRecentUrl(app), key);
        } catch (Exception e) {
            if (CommonUtils.isApkDebug()) {
                throw e;
            }
            RVLogger.e(TAG, "addData2Performance with name=" + key, e);
        }
    }

    @Override
    public void addStagePerformance(App app, String key, long performTime) {
        try {
            RVLogger.e(RVLogger.makeLogTag("TRMonitor"), "stagePerformance name:" + key + ", timestamp:" + performTime);
            RVProxy.get(RVPerformanceTracker.class).track(app, PageUtils.getRecentUrl(app), key, performTime);
        } catch (Exception e) {
            if (CommonUtils.isApkDebug()) {
                throw e;
            }
            RVLogger.e(TAG, "addData2Performance with name=" + key, e);
        }
    }

    @Override
    public void addEvent2Performance(App app, String key, Map<String, String> datas) {
        try {
            RVLogger.d(RVLogger.makeLogTag("TRMonitor"), "eventPerformance name:" + key + ", timestamp:" + SystemClock.elapsedRealtime());
            RVProxy.get(RVPerformanceTracker.class).addEvent2Performance(app, PageUtils.getRecentUrl(app), key, datas);
        } catch (Exception e) {
            if (CommonUtils.isApkDebug()) {
                throw e;
            }
            RVLogger.e(TAG, "addData2Performance with name=" + key, e);
        }
    }

    @Override
    public void error(String errorType, String errorAggregationCode, String errorDetail,
        Map<String, Object> commonDatas, Map<String, Object> extDatas) {
        ErrReportBean errorBean = new ErrReportBean();
        errorBean.errorType = errorType;
        errorBean.aggregationType = "CONTENT";
        // The code is taken from extDatas' "jsapiName" only for a JS API result error that has no
        // aggregation code. The string concatenation turns a missing name, or a null extDatas,
        // into the text "null". A report whose name is "tinyDebugConsole" is dropped without being
        // sent.
        if (TextUtils.isEmpty(errorAggregationCode) && "RV_JSAPI_RESULT_ERROR".equals(errorType)) {
            errorBean.errorAggregationCode = (extDatas != null ? extDatas.get("jsapiName") : null) + "";
            if ("tinyDebugConsole".equals(errorBean.errorAggregationCode)) {
                return;
            }
        } else {
            errorBean.errorAggregationCode = errorAggregationCode;
        }
        if (!TextUtils.isEmpty(errorDetail)) {
            errorBean.errorDetail = errorDetail;
        } else {
            // With no detail given, the detail becomes both maps as JSON joined by "_". For
            // example, commonDatas {"a":1} and extDatas {"b":2} give {"a":1}_{"b":2}.
            errorBean.errorDetail = JSONObject.toJSONString(commonDatas) + "_" + JSONObject.toJSONString(extDatas);
        }
        errorBean.version = "0.0.1";
        Map<String, String> errData = new HashMap<>();
        // args holds each non-null map as a JSON string under its own key. A report without
        // commonDatas is still sent; the missing map only triggers a logged warning.
        if (commonDatas != null) {
            errData.put("commonDatas", JSONObject.toJSONString(commonDatas));
        } else {
            RVLogger.e("TRMonitor", "error report but without common datas");
        }
        if (extDatas != null) {
            errData.put("extDatas", JSONObject.toJSONString(extDatas));
        }
        errorBean.args = errData;
        RVProxy.get(IPerformanceAndErrorTracker.class).sendErr(RVProxy.get(RVEnvironmentService.class).getApplicationContext(), errorBean);
    }

    @Override
    public boolean pageAppear(Object utPage) {
        RVLogger.d(RVLogger.makeLogTag("TRMonitor"), "pageAppear");
        UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(utPage);

        if (utPage instanceof Page) {
            com.alibaba.ariver.app.api.Page app = (com.alibaba.ariver.app.api.Page) utPage;
            // Wraps the Ariver page and its app in Triver kit wrappers so that isHomePage,
            // getAppId and getTemplateId can be read.
            com.alibaba.triver.kit.api.Page page = new TriverPageWrapper(app, new TriverAppWrapper(app.getApp()));
            Map<String, String> properties = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("miniapp_object_type", page.isHomePage() ? "index" : "subpage");
            jsonObject.put("miniapp_id", page.getApp().getAppId());
            if (page.getApp().getTemplateId() != null) {
                jsonObject.put("miniapp_template_id", page.getApp().getTemplateId());
            }
            properties.put("utparam-cnt", jsonObject.toJSONString());
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(utPage, properties);
        }

        return true;
    }

    @Override
    public boolean pageDisappear(Object utPage) {
        RVLogger.d(RVLogger.makeLogTag("TRMonitor"), "pageDisappear");
        UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(utPage);
        return true;
    }

    @Override
    public boolean skipPage(Object object) {
        UTAnalytics.getInstance().getDefaultTracker().skipPage(object);
        return true;
    }

    @Override
    public boolean updatePageName(Object object, String name) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(object, name);
        return true;
    }

    @Override
    public boolean updatePageUrl(Object object, String url) {
        // Parses the url string into a Uri before handing it to the tracker.
        UTAnalytics.getInstance().getDefaultTracker().updatePageUrl(object, Uri.parse(url));
        return true;
    }

    @Override
    public boolean updatePageProperties(Object object, Map<String, String> properties) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(object, properties);
        return true;
    }

    @Override
    public boolean updateNextPageProperties(Object object, Map<String, String> properties) {
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(properties);
        return true;
    }

    @Override
    public boolean updatePageUtparam(Object object, String utparam) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageUtparam(object, utparam);
        return true;
    }

    @Override
    public boolean updateNextPageUtparam(Object object, String utparam) {
        UTAnalytics.getInstance().getDefaultTracker().updateNextPageUtparam(utparam);
        return true;
    }

    @Override
    public boolean controlHit(String property, Map<String, String> properties) {
        UTHitBuilders.UTControlHitBuilder controlHitBuilder = new UTHitBuilders.UTControlHitBuilder("Page_MiniApp", property);
        controlHitBuilder.setProperties(properties);
        UTAnalytics.getInstance().getDefaultTracker().send(controlHitBuilder.build());
        return true;
    }

    @Override
    public boolean customAdvance(String eventId, String arg1, String arg2, String arg3, String pageName, Map<String, String> utArgsMap) {
        return customAdvance(eventId, arg1, arg2, arg3, pageName, utArgsMap, null);
    }

    @Override
    public boolean customAdvance(String eventId, String arg1, String arg2, String arg3, String pageName, Map<String, String> utArgsMap, Map<String, Object> pathArgs) {
        int eventIdValue;
        try {
            eventIdValue = Integer.parseInt(eventId);
        } catch (NumberFormatException e) {
            RVLogger.w(Log.getStackTraceString(e));
            return false;
        }
        // The builder takes arg1 before the parsed event id, followed by arg2, arg3, pageName and
        // the argument map.
        UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(arg1, eventIdValue, arg2, arg3, pageName,  utArgsMap);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        return true;
    }
}
