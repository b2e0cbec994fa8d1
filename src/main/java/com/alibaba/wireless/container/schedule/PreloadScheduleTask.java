/*
 * Builds a schedule task that preloads ROC-style pages named by a performance strategy trigger.
 * The matcher accepts only type-14 PerformanceXTriggerPoint instances that have a strategy and a
 * pagesStrategy. The runnable queues a URLPreloadTask on MTaskMgr for each qualifying page and
 * starts it. prefetchRequest, isCyberT and defaultExcludeParams form a separate path that sends a
 * URL data request carrying prefetch settings.
 */
package com.alibaba.wireless.container.schedule;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.dcenter.api.DApi;
import com.alibaba.wireless.dcenter.api.DResponse;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mx.pretasks.MTaskMgr;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.performance.data.PerformanceStrategyData;
import com.alibaba.wireless.performance.schedule.PerformanceXTriggerPoint;
import com.alibaba.wireless.schedule.matcher.ITriggerPointMatcher;
import com.alibaba.wireless.schedule.task.BaseTask;
import com.alibaba.wireless.schedule.task.ScheduleRunnable;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;
import com.alibaba.wireless.util.AliSettings;
import com.alibaba.wireless.util.GlobalParam;
import com.alibaba.wireless.weex.RocAirInterceptor;
import com.alibaba.wireless.weex.data.preload.ChildURLSettings;
import com.alibaba.wireless.weex.data.preload.URLPreloadTask;

import java.util.ArrayList;
import java.util.Arrays;

public class PreloadScheduleTask extends BaseTask {
    static {
        Dog.watch(336, "com.alibaba.wireless:divine_container");
    }

    public static PreloadScheduleTask build() {
        ScheduleRunnable runnabale = new ScheduleRunnable() {
            @Override
            public void run(final TriggerPoint triggerPoint) {
                // The cast and the loop over pagesStrategy rely on the matcher below having
                // checked the class, the strategy and pagesStrategy for null.
                PerformanceXTriggerPoint performanceTriggerPoint = (PerformanceXTriggerPoint) triggerPoint;
                for (PerformanceStrategyData.PagesStrategy pageStrategy : performanceTriggerPoint.strategy.pagesStrategy) {
                    String pageUrl = pageStrategy.getPageIdentity();
                    // A page without a strategy list cannot ask for prefetch, so it is skipped
                    // before contains is called on it.
                    if (pageStrategy.strategys == null) {
                        continue;
                    }
                    // Both conditions must hold: the URL passes isRoc and its strategies include
                    // "prefetch"; other pages are left alone.
                    if (isRoc(pageUrl) && pageStrategy.strategys.contains("prefetch")){
                        ChildURLSettings setting = new ChildURLSettings(pageUrl, false);
                        final URLPreloadTask urlPreloadTask = new URLPreloadTask(setting, "", true,
                                false);
                        MTaskMgr.getInstance().addTask(urlPreloadTask);
                        MTaskMgr.getInstance().start();
                    }
                }
            }

            @Override
            public String getTaskName() {
                return "Prefetch";
            }
        };

        ITriggerPointMatcher matcher = new ITriggerPointMatcher() {
            @Override
            public boolean match(TriggerPoint triggerPoint) {
                // Any other trigger type is rejected before the class check.
                if (triggerPoint.getType() != 14) {
                    return false;
                }
                // A type-14 point of another class, or one with a null strategy or pagesStrategy,
                // is rejected as well.
                if (triggerPoint instanceof PerformanceXTriggerPoint) {
                    PerformanceXTriggerPoint xTriggerPoint = (PerformanceXTriggerPoint) triggerPoint;
                    if (xTriggerPoint.strategy != null && xTriggerPoint.strategy.pagesStrategy != null) {
                        return true;
                    }
                }
                return false;
            }
        };
        return new PreloadScheduleTask(runnabale, matcher);
    }

    /**
     * 判断url是否为rox或者roc
     */
    private static boolean isRoc(String pageUrl) {
        // Either pair of query parameters qualifies a URL: TB_WH_WX equal to "true" with a
        // non-empty WX_CMSID, or WH_WX equal to "true" with a non-empty WX_PID; a flag without its
        // id returns false.
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        //新rox
        if ("true".equals(uri.getQueryParameter(RocAirInterceptor.TB_WH_WX)) && !TextUtils.isEmpty(uri.getQueryParameter(RocAirInterceptor.WX_CMSID))) {
            return true;
        }// roc
        else if ("true".equals(uri.getQueryParameter(RocAirInterceptor.WH_WX)) && !TextUtils.isEmpty(uri.getQueryParameter(RocAirInterceptor.WX_PID))) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the URL's host exactly equals one of the two listed hosts; an empty
     * URL returns false before parsing.
     */
    private static boolean isCyberT(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        return "cybert.m.1688.com".equals(uri.getHost()) || "discovery.m.1688.com".equals(uri.getHost());
    }

    /**
     * These names become the whiteListParams of each prefetch request.
     */
    private static String[] defaultExcludeParams = new String[]{"aliETag",
            "responseClass",
            "MOCK_DATA",
            "RESPONSE_DATA_KEY",
            "NetRequest-Track-Key",
            "traceId",
            "URL",
            "pageLifecycleId"
    };

    /**
     * Builds the geturldata request with the debug flag, the URL and the global params as a JSON
     * string, and attaches PrefetchParams that carry expireTime and the whitelist.
     */
    private static void prefetchRequest(String url, long expireTime) {
        DApi dapi = new DApi();
        dapi.API_NAME = "mtop.ali.1688.smartui.geturldata";
        dapi.VERSION = "1.0";
        dapi.put("isGray", AliSettings.TAO_SDK_DEBUG);
        dapi.put("url", url);
        dapi.put("param", JSON.toJSONString(GlobalParam.getParams()));
        NetRequest request = new NetRequest(dapi, DResponse.class);
        NetRequest.PrefetchParams params = new NetRequest.PrefetchParams();
        params.expireTime = expireTime;
        ArrayList<String> whiteListParams = new ArrayList<>();
        // The names are copied into a new list on each call, so the static array itself is never
        // attached to a request.
        whiteListParams.addAll(Arrays.asList(defaultExcludeParams));
        params.whiteListParams = whiteListParams;
        request.setPrefetchParams(params);
        ((NetService) ServiceManager.get(NetService.class)).asynConnect(request, new NetDataListener() {

            //不支持事件
            @Override
            public void onProgress(String netRequestInfo, int index, int total) {
            }

            // Both listener methods are empty, so the reply is not read here.
            @Override
            public void onDataArrive(NetResult result) {
            }

        });
    }

    public PreloadScheduleTask(ScheduleRunnable command, ITriggerPointMatcher matcher) {
        super(command, matcher);
    }
}
