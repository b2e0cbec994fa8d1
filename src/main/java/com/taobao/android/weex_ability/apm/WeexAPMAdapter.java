/*
 * Forwards Weex page monitoring calls to an APM adapter that is created on the first successful
 * start, and feeds first-screen timing back to the page monitor through a back-calculation
 * callback. The forwarding methods do nothing until onStart has created an adapter. Stage,
 * property and biz values sent through the pageApm methods are held per instance in an LRU cache
 * keyed by instance id. They are later written onto the page, together with the parsed
 * first-screen info, when the callback installed by registerApmCallback runs. Each successful
 * start also adds the device level as a property.
 */
package com.taobao.android.weex_ability.apm;

import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import com.ali.alihadeviceevaluator.AliHAHardware;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.weex_ability.utils.WXUriUtil;
import com.taobao.android.weex_framework.performance.IWMApmMonitorAdapter;
import com.taobao.android.weex_framework.performance.IWeexApmCalculateListener;
import com.taobao.android.weex_framework.util.MUSConfigUtil;
import com.taobao.android.weex_framework.util.MUSLog;
import com.taobao.monitor.performance.APMAdapterFactoryProxy;
import com.taobao.monitor.performance.IWXApmAdapter;
import com.taobao.monitor.procedure.BackCalculateResult;
import com.taobao.monitor.procedure.IPage;
import com.taobao.monitor.procedure.PageManagerProxy;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * description： apm 统计相关能力
 */
public class WeexAPMAdapter implements IWMApmMonitorAdapter {

    // 无法找到alihadeva类，都记录占比为0
    private static int sDeviceLevel = -2;
    /**
     * The flag is static, so once the hardware lookup has thrown, every later start in the process
     * skips it. The -2 start value is always replaced before it is reported, because
     * recordDeviceLevel writes sDeviceLevel first.
     */
    private static boolean sAliHaClassFound = true;

    /**
     * Stays null until onStart gets an adapter from the factory. Every forwarding method checks
     * it, so calls made before a successful start are dropped.
     */
    private IWXApmAdapter mAliHaAdapter;

    // instance --> WeexAPMReporter
    private  LruCache<Integer, WeexAPMReporter> mApmPerformanceInfoReporter = new LruCache<>(50);

    /**
     * Set only after the adapter exists and has been started. If the factory returns null, a later
     * onStart with a non-empty id can try again.
     */
    private boolean mHasStarted;
    public String instanceId;

    @Override
    public void onStart(String instanceId) {
        // An empty or null id returns without touching any state. A non-empty id is stored before
        // the adapter is created, so instanceId stays set even when creation fails.
        if(!TextUtils.isEmpty(instanceId)){
            if(mHasStarted){
                //already on start
                return;
            }
            this.instanceId = instanceId;
        }else{
            return;
        }

        // Each call that passes the guards asks the factory for a new adapter and replaces the
        // previous reference.
        mAliHaAdapter = APMAdapterFactoryProxy.instance().createApmAdapter();

        if (mAliHaAdapter == null) {
            return;
        }
        mAliHaAdapter.onStart(instanceId);
        // Must come after the assignment above, because recordDeviceLevel reports through
        // addProperty, which needs mAliHaAdapter to be non-null.
        recordDeviceLevel();
        mHasStarted = true;
    }

    @Override
    public void onEnd() {
        if (mAliHaAdapter == null) {
            return;
        }
        mAliHaAdapter.onEnd();
    }

    @Override
    public void onEvent(String eventName, Object eventData) {
       if (mAliHaAdapter == null) {
           return;
        }
        mAliHaAdapter.onEvent(eventName, eventData);
    }

    @Override
    public void onStage(String eventName, long eventData) {
        if (mAliHaAdapter == null) {
            return;
        }
        mAliHaAdapter.onStage(eventName, eventData);
    }

    @Override
    public void addProperty(String eventName, Object eventData) {
        if (mAliHaAdapter == null) {
            return;
        }
        mAliHaAdapter.addProperty(eventName, eventData);
    }

    /**
     * The four sub-procedure methods are empty here and do not reach the adapter.
     */
    @Override
    public void onSubProcedureStage(String subProcedureName, String eventName){
    }

    @Override
    public void onSubProcedureEvent(String subProcedureName, String key){
    }

    @Override
    public void setSubProcedureProperties(String subProcedureName, String key, Object  value){
    }

    @Override
    public void setSubProcedureStats(String subProcedureName, String key, double value){

    }

    @Override
    public void addStats(String eventName, double eventData) {
        if (mAliHaAdapter == null) {
            return;
        }
        mAliHaAdapter.addStatistic(eventName, eventData);
    }

    @Override
    public void onAppear() {
        if(mAliHaAdapter == null){
            return;
        }
        // Appearing maps to the adapter's no-argument onStart, and disappearing maps to onStop.
        // The per-instance onStart(instanceId) is only called from onStart above.
        mAliHaAdapter.onStart();
    }

    @Override
    public void onDisappear() {
        if(mAliHaAdapter == null){
            return;
        }
        mAliHaAdapter.onStop();
    }

    @Override
    public String parseReportUrl(String reportUrl) {
        String realUrl = WXUriUtil.getRealNameFromNameOrUrl(reportUrl, false);

        // Callers never get an empty string back; an empty resolved name is replaced by the
        // literal placeholder.
        return TextUtils.isEmpty(realUrl) ? "emptyParseUrl" : realUrl;
    }

    @Override
    public void addBiz(String eventName, Map<String, Object> eventData)
    {
        if(mAliHaAdapter == null){
            return;
        }

        mAliHaAdapter.addBiz(eventName,eventData);
    }

    @Override
    public String toProcedureString() {
        if(mAliHaAdapter == null){
            // Before a successful start the procedure description is the empty string, not null.
            return "";
        }

        return mAliHaAdapter.toProcedureString();
    }

    @Override
    public void registerApmCallback(final int instanceId, final View view,final IWeexApmCalculateListener listener) {
        // 从config中获取开关，是否支持该修复
        boolean enableFixApmLeak = "true".equals(MUSConfigUtil.getInstance().getConfig("weexv2_option_abconfig", "enable-fix-apm-leak", "true"));
        // When the config value equals "true", the calculator captures the listener directly.
        // Otherwise it holds the listener only through a weak reference.
        if (enableFixApmLeak) {
            PageManagerProxy.PROXY.getPageGroup(view).setFspBackCalculator(view, new IPage.IFspBackCalculator() {
                @Override
                public BackCalculateResult doBackCalculate(IPage page) {
                    try {
                        // Any exception thrown while parsing or writing page data is logged, and
                        // null is returned, so the page monitor never sees it.
                        return getBackCalculateResult(instanceId, listener, page);
                    } catch (Throwable e) {
                        MUSLog.e("WeexAPMAdapter report error", e);
                    }
                    return null;
                }
            });
            return;
        }

        // 使用弱引用
        final WeakReference<IWeexApmCalculateListener> curApmWeakRef = new WeakReference<>(listener);

        PageManagerProxy.PROXY.getPageGroup(view).setFspBackCalculator(view, new IPage.IFspBackCalculator() {
            @Override
            public BackCalculateResult doBackCalculate(IPage page) {
                try {
                    IWeexApmCalculateListener resultListener = curApmWeakRef.get();
                    // Once the listener has been collected, this calculator returns null and
                    // writes nothing to the page.
                    if (resultListener == null) {
                        return null;
                    }
                    return getBackCalculateResult(instanceId, resultListener, page);
                } catch (Throwable e) {
                    MUSLog.e("WeexAPMAdapter report error", e);
                }
                return null;
            }
        });
    }

    /**
     * Finds or creates the reporter for the instance and asks the listener for first-screen info
     * only while the reporter holds none. If the info is null, it returns null. Otherwise it
     * builds the result from the raster interval and the area coverage, writes every stage it can
     * parse onto the page, replays the buffered values, and returns the result.
     */
    private BackCalculateResult getBackCalculateResult(final int instanceId, final IWeexApmCalculateListener listener, IPage page) {
        // 要判空
        if (mApmPerformanceInfoReporter == null) {
            mApmPerformanceInfoReporter =  new LruCache<>(50);
        }
        WeexAPMReporter apmEventReporter = mApmPerformanceInfoReporter.get(instanceId);
        if (apmEventReporter == null) {
            apmEventReporter = new WeexAPMReporter();
            mApmPerformanceInfoReporter.put(instanceId, apmEventReporter);
        }

        //WeexAPMReporter参数和最初获取到的first screen info缓存
        if (mApmPerformanceInfoReporter != null) {
            apmEventReporter = mApmPerformanceInfoReporter.get(instanceId);
        }
        HashMap<String, String> firstScreenInfo = null;
        if (apmEventReporter != null) {
            firstScreenInfo = apmEventReporter.getFirstScreenInfo();
        }
        if (firstScreenInfo == null) {
            firstScreenInfo = listener.getWeexFirstScreenInfo();

            if (apmEventReporter != null) {
                apmEventReporter.setFirstScreenInfo(firstScreenInfo);
            }
        }

        if (firstScreenInfo == null) {
            return null;
        }

        // Stays -1 when the key is missing or its text is not a whole number.
        long rasterEndTimeIntervalOpt = -1;
        String rasterEndTimeIntervalStr = firstScreenInfo.get("raster_end_time_interval_opt");
        if (!TextUtils.isEmpty(rasterEndTimeIntervalStr)) {
            try {
                rasterEndTimeIntervalOpt = Long.parseLong(rasterEndTimeIntervalStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        float areaCoverage = 0;
        String areaCoverageStr = firstScreenInfo.get("area_coverage");
        if(!TextUtils.isEmpty(areaCoverageStr)) {
            try {
                // The stored value is a whole percentage. For example, "85" becomes 0.85f. A value
                // such as "85.5" fails parseLong, so the coverage stays 0.
                areaCoverage = Long.parseLong(areaCoverageStr)/(float)100;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }




        BackCalculateResult calculatorResult = new BackCalculateResult(rasterEndTimeIntervalOpt,areaCoverage);

        // Each first-screen entry becomes a page stage. The "timeline" entry is a JSON object
        // whose members each carry a "timestamp". A member such as {"parse":{"timestamp":1700}} is
        // written as stage "wxUniparse". Only timestamps that arrive as BigDecimal are used; any
        // other type is skipped.
        Iterator<Map.Entry<String, String>> iterator = firstScreenInfo.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // time line
            if ("timeline".equals(entry.getKey())) {
                String timelineStr = firstScreenInfo.get("timeline");
                if(!TextUtils.isEmpty(timelineStr)){
                    if (!TextUtils.isEmpty(timelineStr)) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(timelineStr);
                            if (jsonObject != null) {
                                Iterator<Map.Entry<String, Object>> timeStampIterator = jsonObject.entrySet().iterator();
                                while (timeStampIterator.hasNext()) {
                                    Map.Entry<String, Object> timeStampEntry = timeStampIterator.next();
                                    if (timeStampEntry.getValue() instanceof JSONObject) {
                                        Object curStamp = ((JSONObject) timeStampEntry.getValue()).get("timestamp");
                                        if (curStamp instanceof BigDecimal) {
                                            page.getPageDataSetter().onStage("wxUni" + timeStampEntry.getKey(), ((BigDecimal) curStamp).longValue());
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                //普通的stage
                String stageValueStr = entry.getValue();
                if (!TextUtils.isEmpty(stageValueStr)) {
                    long stageValue = -1;
                    try {
                        stageValue = Long.parseLong(stageValueStr);
                    } catch (NumberFormatException ignore) {
                    }
                    // Zero, negative and unparseable values (left at -1) are not reported. The two
                    // interval keys get wx-prefixed stage names, and every other key is used
                    // unchanged as the stage name. The raster interval is therefore both reported
                    // as a stage and passed in the result.
                    if (stageValue > 0) {

                        if("end_time_interval_opt".equals(entry.getKey())) {
                            page.getPageDataSetter().onStage("wxEndTimeIntervalOpt", stageValue);
                        }
                        else if("raster_end_time_interval_opt".equals(entry.getKey())) {
                            page.getPageDataSetter().onStage("wxRasterEndTimeIntervalOpt", stageValue);
                        }
                        else {
                            page.getPageDataSetter().onStage(entry.getKey(), stageValue);
                        }

                    }
                }
            }
        }

        // The values buffered through the pageApm methods are written after the first-screen
        // stages, so a buffered stage with the same name reaches the page setter last.
        WeexAPMReporter apmReporter = mApmPerformanceInfoReporter.get(instanceId);
        if (apmReporter != null) {
            for (Map.Entry<String, Long> info : apmReporter.getPerformanceInfo().entrySet()) {
                page.getPageDataSetter().onStage(info.getKey(), info.getValue());
            }

            for (Map.Entry<String, String> info : apmReporter.getPropertyInfo().entrySet()) {
                page.getPageDataSetter().addProperty(info.getKey(), info.getValue());
            }


            for (Map.Entry<String, JSONObject> info : apmReporter.getBizInfo().entrySet()) {
                page.getPageDataSetter().addBiz(info.getKey(), info.getValue());
            }
        }

        // The result is returned even when no stage was written, as long as first-screen info
        // existed.
        return calculatorResult;
    }

    /**
     * This method and the two below create the instance's reporter on first use. With a capacity
     * of 50, adding a 51st distinct instance evicts the least recently used one, together with its
     * buffered data. Here a repeated key replaces the earlier stage value.
     */
    @Override
    public void pageApmOnStage(int instance, String key, long value) {
        if (mApmPerformanceInfoReporter == null) {
            mApmPerformanceInfoReporter = new LruCache<>(50);
        }
        WeexAPMReporter apmEventReporter = mApmPerformanceInfoReporter.get(instance);
        if (apmEventReporter == null) {
            apmEventReporter = new WeexAPMReporter();
            mApmPerformanceInfoReporter.put(instance, apmEventReporter);
        }
        apmEventReporter.getPerformanceInfo().put(key, value);
    }

    @Override
    public void pageApmAddProperty(int instance, String key, String value) {
        if (mApmPerformanceInfoReporter == null) {
            mApmPerformanceInfoReporter = new LruCache<>(50);
        }
        WeexAPMReporter apmEventReporter = mApmPerformanceInfoReporter.get(instance);
        if (apmEventReporter == null) {
            apmEventReporter = new WeexAPMReporter();
            mApmPerformanceInfoReporter.put(instance, apmEventReporter);
        }

        apmEventReporter.getPropertyInfo().put(key, value);
    }

    @Override
    public void pageApmAddBiz(int instance, String key, JSONObject value) {
        if (mApmPerformanceInfoReporter == null) {
            mApmPerformanceInfoReporter = new LruCache<>(50);
        }
        WeexAPMReporter apmEventReporter = mApmPerformanceInfoReporter.get(instance);
        if (apmEventReporter == null) {
            apmEventReporter = new WeexAPMReporter();
            mApmPerformanceInfoReporter.put(instance, apmEventReporter);
        }

        // Biz values for the same key are merged one level deep. The keys in the new object
        // overwrite matching keys in the object already stored. The first object for a key is
        // stored as the entry itself.
        JSONObject curBiz = apmEventReporter.getBizInfo().get(key);
        if (curBiz != null) {
            curBiz.putAll(value);
        } else {
            apmEventReporter.getBizInfo().put(key, value);
        }

    }

    /**
     * Looks up the hardware level once per successful start. A missing outline info gives -1,
     * which becomes 0 after the +1 shift below.
     */
    private void recordDeviceLevel() {
        if (sAliHaClassFound) {
            try {
                AliHAHardware.OutlineInfo outlineInfo = AliHAHardware.getInstance().getOutlineInfo();
                sDeviceLevel = (outlineInfo == null) ? -1 : outlineInfo.deviceLevel;
            } catch (Throwable neverCalled) {
                sAliHaClassFound = false;
                sDeviceLevel = -1;
            }
        } else {
            sDeviceLevel = -1;
        }
        // Shifts every level up by one, so -1 is reported as 0. For example, a hardware level of 2
        // is reported as 3.
        addProperty("wxDeviceLevel", sDeviceLevel + 1);
    }
}
