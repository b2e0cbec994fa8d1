/*
 * Static configuration point for the flow gateway, set up once per process before any launch is
 * handled. It keeps the Application and trace logger in public static fields, and two
 * package-private switches that FlowOpenActivity.checkAction reads to decide whether the flow is
 * resolved and navigated from the launcher and whether the home page opens first. The remaining
 * setters forward parsers, the clipboard checker and fetchers to the FlowRouter, TipsManager and
 * OutFlowManager singletons. Passing null to the logger or fetcher setters installs the built-in
 * implementation instead of clearing it.
 */
package com.alibaba.wireless.flowgateway;

import android.app.Application;

import com.alibaba.wireless.flowgateway.clip.IClipBoardChecker;
import com.alibaba.wireless.flowgateway.log.AliTraceLogger;
import com.alibaba.wireless.flowgateway.log.ITraceLogger;
import com.alibaba.wireless.flowgateway.outflow.IOutFlowConfigFetcher;
import com.alibaba.wireless.flowgateway.outflow.IOutFlowSceneFetcher;
import com.alibaba.wireless.flowgateway.outflow.OutFlowConfigFetcherSupportBySpaceX;
import com.alibaba.wireless.flowgateway.outflow.OutFlowManager;
import com.alibaba.wireless.flowgateway.outflow.OutFlowSceneFetcherSupportBySpaceX;
import com.alibaba.wireless.flowgateway.parser.IFlowUrlParser;
import com.alibaba.wireless.flowgateway.tips.ITipsFetcher;
import com.alibaba.wireless.flowgateway.tips.TipsFetcherSupportBySpaceX;
import com.alibaba.wireless.flowgateway.tips.TipsManager;

public class FlowGateWay {

    /**
     * APP
     */
    public static Application application;

    /**
     * trace 日志
     */
    public static ITraceLogger logger;

    /**
     * 是否直接在 Launcher 解析并跳转
     */
    static boolean isNavInLauncher = false;

    /**
     * 是否在flow页面返回首页
     */
    static boolean isBackToHome = true;
    /**
     * 是否使用mtop
     */
    private static boolean sendByMtop = true;

    /**
     * Guards init so the Application is stored only once per process.
     */
    private static boolean isInit;


    public static void init(Application application){
        // A second call returns early even with a different Application, so the first one passed
        // in stays in use.
        if (isInit){
            return;
        }
        FlowGateWay.application = application;
        isInit = true;
    }

    /**
     * 修改默认的日志，传 null 时使用默认日志
     * @param traceLogger
     */
    public static void initTraceLogger(ITraceLogger traceLogger){
        // FlowOpenActivity calls logger methods without a null check, so this fallback and the one
        // in onNewIntent keep it populated.
        if (traceLogger == null){
            traceLogger = new AliTraceLogger();
        }
        logger = traceLogger;
    }

    /**
     * Unlike the fetcher setters below, these two forward the argument as given, with no default
     * substituted for null.
     */
    public static void setFlowUrlParser(IFlowUrlParser flowUrlParser) {
        FlowRouter.getInstance().setFlowUrlParser(flowUrlParser);
    }

    public static void setClipBoardChecker(IClipBoardChecker clipChecker) {
        FlowRouter.getInstance().setClipChecker(clipChecker);
    }

    public static void setIsNavInLauncher(boolean navInLauncher) {
        isNavInLauncher = navInLauncher;
    }

    public static void setIsBackToHome(boolean backToHome) {
        isBackToHome = backToHome;
    }

    public static void setSendByMtop(boolean byMtop) {
        sendByMtop = byMtop;
    }

    /**
     * 是否通过mtop上报
     * @return
     */
    public static boolean isSendByMtop() {
        return sendByMtop;
    }

    /**
     * The fetcher setters share one pattern: null is swapped for the matching SpaceX-backed
     * implementation before the manager singleton receives it.
     */
    public static void setTipsConfigFetcher(ITipsFetcher tipsFetcher) {
        if (tipsFetcher == null){
            tipsFetcher = new TipsFetcherSupportBySpaceX();
        }
        TipsManager.getInstance().setTipsFetcher(tipsFetcher);
    }

    public static void setOutFlowConfigFetcher(IOutFlowConfigFetcher flowConfigFetcher) {
        if (flowConfigFetcher == null){
            flowConfigFetcher = new OutFlowConfigFetcherSupportBySpaceX();
        }
        OutFlowManager.getInstance().setFlowConfigFetcher(flowConfigFetcher);
    }

    public static void setOutFlowSceneFetcher(IOutFlowSceneFetcher flowSceneFetcher) {
        if (flowSceneFetcher == null){
            flowSceneFetcher = new OutFlowSceneFetcherSupportBySpaceX();
        }
        OutFlowManager.getInstance().setFlowSceneFetcher(flowSceneFetcher);
    }

    public static void setIdelPrefetcher(){

    }
}
