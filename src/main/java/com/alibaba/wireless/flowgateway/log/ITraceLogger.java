/*
 * Declares the flow-entry tracking callbacks, one per launch, link, navigation, page, prefetch,
 * market and terminate event, and leaves how each is reported to subclasses. The constructor reads
 * FirstBehaviorChecker.isTodayFirstOpen() once, so the shared flag reflects the moment the logger
 * was created. setTodayFirstOpen lets callers replace it later, and subclasses read the protected
 * field when they build events.
 */
package com.alibaba.wireless.flowgateway.log;

import android.content.Intent;
import android.util.Log;

import com.alibaba.wireless.flowgateway.FlowContext;
import com.alibaba.wireless.flowgateway.util.FirstBehaviorChecker;

/**
 * 流量入口相关的埋点接口
 */
public abstract class ITraceLogger {

    /**
     * Protected so subclasses can read it while building events; the constructor replaces this
     * false initial value.
     */
    protected boolean isTodayFirstOpen = false;

    public ITraceLogger() {
        this.isTodayFirstOpen = FirstBehaviorChecker.isTodayFirstOpen();
        Log.d("FlowGateWay", "is today first in: " + isTodayFirstOpen);
    }

    /**
     * Affects only events built after the call; values already put into event maps keep the old
     * flag.
     */
    public void setTodayFirstOpen(boolean hasTodayFirstOpen) {
        this.isTodayFirstOpen = hasTodayFirstOpen;
    }

    /**
     * 注册设备
     */
    public abstract void onDeviceRegister();

    /**
     * 首页埋点
     * 事件: AppFirstPage
     * kv: amug_url, type
     */
    public abstract void onAppFirstPage(Intent intent, String type);

    /**
     * ut事件名: amug_normal_start
     */
    public abstract void onAppNormalStart(final FlowContext context);

    /**
     * 冷启动
     * ut事件名: amug_cold_launch
     */
    public abstract void onAppFirstOpen();

    /**
     * ut事件名: amug_open_clipboard_url
     */
    public abstract void onAppFirstOpenClip(String url);


    /**
     * ut事件名: amug_open_clipboard_url_empty
     */
    public abstract void onAppFirstOpenClipEmpty();


    /**
     * ut事件名：amug_open_clipboard_url_and_navigateto
     */
    public abstract void onAppFirstOpenNavToUrl(final FlowContext context);


    /**
     * ut事件名: amug_open
     */
    public abstract void onCallingUpApplication();

    /**
     * 通过链接唤醒
     */
    public abstract void onCallingUpApplicationByLink(final FlowContext context);

    /**
     * 解析唤醒链接
     */
    public abstract void onParsingLink(final FlowContext context);

    /**
     * 跳转url的情况
     * ut事件名：amug_open_url_and_navigateto
     */
    public abstract void onNavToUrl(final FlowContext context);

    /**
     * 返回
     */
    public abstract void onWeexBack(String pageName);

    /**
     * 回首页
     */
    public abstract void onWeexHome(String pageName);


    //----------------------cyb----------------------

    public abstract void onCybPrefetch();

    public abstract void onCybPreDownloadSuccess();

    public abstract void onCybinstall();

    //-------------应用市场-----------------------
    public abstract void onToMarket(String appPkg);


    public abstract void onTerminate();

}
