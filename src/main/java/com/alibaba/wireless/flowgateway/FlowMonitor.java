/*
 * Process-wide singleton that stamps System.currentTimeMillis() at each stage of a flow launch
 * and, when the page finishes rendering, reports the stage durations to AppMonitor under the
 * module "FlowGateWay", point "flowTime". Callers drive it in order: onAppLaunch, onAppLaunchEnd,
 * the parse pair, the chained task starts, the nav pair, then onPageRenderStart and
 * onPageRenderEnd, which triggers commit. Most task starts also close the previous phase, so the
 * call order defines the durations. The measure and dimension sets are registered with AppMonitor
 * lazily on the first commit. Deep-link and cold-boot flags decide which durations are sent and
 * how the total is measured.
 */
package com.alibaba.wireless.flowgateway;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.alibaba.wireless.core.util.Log;

/**
 * Flow监控
 */
public class FlowMonitor {

    private static final String FLOW_TOTAL_TIME = "total_time";
    private static final String APP_LAUNCH_TIME = "appLaunchTime";
    private static final String APP_PARSE_TIME = "appParseTime";
    private static final String APP_TASK_TIME_NAV = "appTaskTimeNav";
    private static final String APP_TASK_TIME_UT = "appTaskTimeUT";
    private static final String APP_TASK_TIME_WEEX = "appTaskTimeWeex";
    private static final String APP_TASK_TIME_WIND = "appTaskTimeWind";
    private static final String APP_TASK_TIME_HUDong = "appTaskTimeHUdong";
    private static final String APP_NAV_TIME = "appNavTime";
    private static final String PAGE_RENDER_TIME = "page_render_finish_time";
    private static final String PAGE_HUDONG_TIME = "hudong_time";

    private static final String MONITOR_MODULE = "FlowGateWay";
    private static final String MONITOR_POINT = "flowTime";

    /**
     * Created lazily by getInstance; the constructor is private, so all callers share these
     * timestamps.
     */
    private static FlowMonitor mInstance = null;

    private long appLaunchStartTime;
    private long appLaunchEndTime;
    private long appParseStartTime;
    private long appParseEndTime;
    private long taskNavStartTime;
    private long taskNavEndTime;
    private long taskUTStartTime;
    private long taskUTEndTime;
    private long taskWeexStartTime;
    private long taskWeexEndTime;
    private long taskWindvaneStartTime;
    private long taskWindvaneEndTime;
    private long huDongStartTime;
    private long huDongEndTime;
    private long appNavStartTime;
    private long appNavEndTime;
    private long pageRenderStartTime;
    private long pageRenderEndTime;

    /**
     * Starts true and is cleared by commit or by FlowOpenActivity.onNewIntent, so only the first
     * rendered flow in a process reports a cold total.
     */
    private boolean coldBoot = true;
    private boolean deepLink;
    private boolean needShowPrivacy = false;
    private String url;

    /**
     * 是否已经初始化
     */
    private boolean isInit = false;

    private DimensionSet mDimenSet;
    private MeasureSet mMeasureSet;
    /**
     * Created once and reused across commits; only the "coldBoot" value is overwritten each time.
     */
    private DimensionValueSet dimensionValueSet = DimensionValueSet.create();

    private FlowMonitor() {
    }

    /**
     * get singleton instance
     *
     * @return
     */
    public static FlowMonitor getInstance() {
        // The class lock is taken only while no instance exists; later calls return the stored one
        // directly.
        if (mInstance == null) {
            synchronized (FlowMonitor.class) {
                if (mInstance == null) {
                    mInstance = new FlowMonitor();
                }
            }
        }
        return mInstance;
    }

    public void setDeepLink(boolean isDeepLink) {
        deepLink = isDeepLink;
    }

    public boolean isDeepLink() {
        return deepLink;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isColdBoot() {
        return coldBoot;
    }

    public void setColdBoot(boolean coldBoot) {
        this.coldBoot = coldBoot;
    }

    public boolean isNeedShowPrivacy() {
        return needShowPrivacy;
    }

    public void setNeedShowPrivacy(boolean needShowPrivacy) {
        this.needShowPrivacy = needShowPrivacy;
    }

    public void onAppLaunch() {
        appLaunchStartTime = System.currentTimeMillis();
    }

    /**
     * Both interval getters measure from onAppLaunch up to now; if onAppLaunch never ran,
     * appLaunchStartTime is still 0 and the result is the current epoch time.
     */
    public long getLaunchToNavInterval() {
        return System.currentTimeMillis() - appLaunchStartTime;
    }

    public long getLaunchToTerminateInterval() {
        return System.currentTimeMillis() - appLaunchStartTime;
    }

    public void onAppLaunchEnd() {
        appLaunchEndTime = System.currentTimeMillis();
    }

    public void onAppParseStart() {
        appParseStartTime = System.currentTimeMillis();
    }

    public void onAppParseEnd() {
        appParseEndTime = System.currentTimeMillis();
    }

    public void onTaskNavStart() {
        taskNavStartTime = System.currentTimeMillis();
    }

    /**
     * Marks the end of the nav task as well as the start of the UT task, so the nav task's
     * duration depends on this call following onTaskNavStart.
     */
    public void onTaskUTStart() {
        taskNavEndTime = System.currentTimeMillis();
        taskUTStartTime = System.currentTimeMillis();
    }

    /**
     * Start and end get the same stamp here; onTaskEnd later overwrites the end, so the reported
     * hudong time spans from this call to onTaskEnd.
     */
    public void onTaskHudongStart() {
        huDongStartTime = System.currentTimeMillis();
        huDongEndTime = System.currentTimeMillis();
    }

    /**
     * Closes the UT phase and opens Weex, in the same way onTaskUTStart closes nav.
     */
    public void onTaskWeexStart() {
        taskUTEndTime = System.currentTimeMillis();
        taskWeexStartTime = System.currentTimeMillis();
    }

    /**
     * Closes the Weex phase while opening the wind phase.
     */
    public void onTaskWindStart() {
        taskWeexEndTime = System.currentTimeMillis();
        taskWindvaneStartTime = System.currentTimeMillis();
    }

    public void onTaskEnd() {

        huDongEndTime = System.currentTimeMillis();
    }

    public void onAppNavStart() {
        appNavStartTime = System.currentTimeMillis();
    }

    /**
     * 跳转结束
     */
    public void onAppNavEnd() {
        appNavEndTime = System.currentTimeMillis();
    }

    /**
     * 页面渲染开始时间
     */
    public void onPageRenderStart() {
        pageRenderStartTime = System.currentTimeMillis();
    }

    /**
     * 页面渲染结束时间，并提交打点
     */
    public void onPageRenderEnd() {
        // The render end is stamped before commit so that the totals computed there include it.
        pageRenderEndTime = System.currentTimeMillis();
        commit();
    }

    /**
     * deeplink 时上报各阶段耗时，之后不再视为冷启动
     */
    private void commit() {
        // Registration runs once, on the first commit rather than at construction.
        if (!isInit) {
            init();
            isInit = true;
        }

        dimensionValueSet.setValue("coldBoot", String.valueOf(coldBoot));
        MeasureValueSet mMeasureValueSet = MeasureValueSet.create();

        // Only deep-link launches send data; for any other launch, commit just clears coldBoot.
        if (deepLink) {
            // On a cold boot the total runs from onAppLaunch: launch start 1000 and render end
            // 4000 give a total of 3000, and the launch time is appLaunchEnd minus 1000.
            if (coldBoot) {
                mMeasureValueSet.setValue(FLOW_TOTAL_TIME, pageRenderEndTime - appLaunchStartTime);
                log(FLOW_TOTAL_TIME, pageRenderEndTime - appLaunchStartTime);
                mMeasureValueSet.setValue(APP_LAUNCH_TIME, appLaunchEndTime - appLaunchStartTime);
                log(APP_LAUNCH_TIME, appLaunchEndTime - appLaunchStartTime);
            } else {
                // On a warm start the total starts at onAppLaunchEnd and the launch time is
                // reported as 0, since the app was already running.
                mMeasureValueSet.setValue(FLOW_TOTAL_TIME, pageRenderEndTime - appLaunchEndTime);
                log(FLOW_TOTAL_TIME, pageRenderEndTime - appLaunchEndTime);
                mMeasureValueSet.setValue(APP_LAUNCH_TIME, 0.0);
                log(APP_LAUNCH_TIME, 0.0);
            }

            mMeasureValueSet.setValue(APP_PARSE_TIME, appParseEndTime - appParseStartTime);
            log(APP_PARSE_TIME, appParseEndTime - appParseStartTime);
            mMeasureValueSet.setValue(APP_TASK_TIME_NAV, taskNavEndTime - taskNavStartTime);
            log(APP_TASK_TIME_NAV, taskNavEndTime - taskNavStartTime);
            mMeasureValueSet.setValue(APP_TASK_TIME_UT, taskUTEndTime - taskUTStartTime);
            log(APP_TASK_TIME_UT, taskUTEndTime - taskUTStartTime);
            mMeasureValueSet.setValue(APP_TASK_TIME_WEEX, taskWeexEndTime - taskWeexStartTime);
            log(APP_TASK_TIME_WEEX, taskWeexEndTime - taskWeexStartTime);
            mMeasureValueSet.setValue(APP_TASK_TIME_HUDong, huDongEndTime - huDongStartTime);
            log(APP_TASK_TIME_HUDong, huDongEndTime - huDongStartTime);
            mMeasureValueSet.setValue(APP_NAV_TIME, appNavEndTime - appNavStartTime);
            log(APP_NAV_TIME, appNavEndTime - appNavStartTime);
            mMeasureValueSet.setValue(PAGE_RENDER_TIME, pageRenderEndTime - pageRenderStartTime);
            log(PAGE_RENDER_TIME, pageRenderEndTime - pageRenderStartTime);

            mMeasureValueSet.setValue(PAGE_RENDER_TIME, pageRenderEndTime - pageRenderStartTime);
            log(PAGE_RENDER_TIME, pageRenderEndTime - pageRenderStartTime);

            AppMonitor.Stat.commit(MONITOR_MODULE, MONITOR_POINT, dimensionValueSet, mMeasureValueSet);

        }
        // Cleared after every commit, deep link or not, so later render ends in the same process
        // are reported as warm.
        coldBoot = false;
    }

    /**
     * 初始化
     */
    private void init() {
        // Declares one dimension and every measure name; the keys that commit sets come from these
        // same constants.
        mDimenSet = DimensionSet.create();
        mMeasureSet = MeasureSet.create();

        mDimenSet.addDimension("coldBoot");

        mMeasureSet.addMeasure(FLOW_TOTAL_TIME);
        mMeasureSet.addMeasure(APP_LAUNCH_TIME);
        mMeasureSet.addMeasure(APP_PARSE_TIME);
        mMeasureSet.addMeasure(APP_TASK_TIME_NAV);
        mMeasureSet.addMeasure(APP_TASK_TIME_UT);
        mMeasureSet.addMeasure(APP_TASK_TIME_WEEX);
        mMeasureSet.addMeasure(APP_TASK_TIME_WIND);
        mMeasureSet.addMeasure(APP_TASK_TIME_HUDong);
        mMeasureSet.addMeasure(APP_NAV_TIME);
        mMeasureSet.addMeasure(PAGE_RENDER_TIME);

        AppMonitor.register(MONITOR_MODULE, MONITOR_POINT, mMeasureSet, mDimenSet);
    }

    /**
     * Only writes to the debug log; AppMonitor receives the values through the MeasureValueSet.
     */
    private void log(String tag, double times) {
        Log.d("FlowMonitor", tag + " : " + times);
    }
}
