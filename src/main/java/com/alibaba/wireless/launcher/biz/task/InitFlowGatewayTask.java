/*
 * Configures the static FlowGateWay once at launch. It calls init with the application, then
 * installs a trace logger, a URL parser, a clipboard checker and three Spacex-backed fetchers for
 * tips, out-flow config and out-flow scenes. All three fetchers override getBizGroupKey with the
 * same "seller_flow_gateway" key, so they read from one biz group. Two flags are then turned on:
 * return to home and navigation in the launcher.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.flowgateway.FlowGateWay;
import com.alibaba.wireless.flowgateway.clip.AliClipBoardChecker;
import com.alibaba.wireless.flowgateway.log.AliTraceLogger;
import com.alibaba.wireless.flowgateway.outflow.OutFlowConfigFetcherSupportBySpaceX;
import com.alibaba.wireless.flowgateway.outflow.OutFlowSceneFetcherSupportBySpaceX;
import com.alibaba.wireless.flowgateway.parser.AliFlowUrlParser;
import com.alibaba.wireless.flowgateway.tips.TipsFetcherSupportBySpaceX;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitFlowGatewayTask extends TaggedTask {
    /**
     * Shared by all three fetchers; changing it moves every one of them to a different biz group.
     */
    private static final String SELLER_FLOW_GATEWAY_GROUP_KEY = "seller_flow_gateway";

    public InitFlowGatewayTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> params) {
        // init runs before any setter, so every component below is installed on an already
        // initialised gateway.
        FlowGateWay.init(application);
        FlowGateWay.initTraceLogger(new AliTraceLogger());
        FlowGateWay.setFlowUrlParser(new AliFlowUrlParser());

        FlowGateWay.setTipsConfigFetcher(new TipsFetcherSupportBySpaceX() {
            @Override
            protected String getBizGroupKey() {
                return SELLER_FLOW_GATEWAY_GROUP_KEY;
            }
        });
        FlowGateWay.setOutFlowConfigFetcher(new OutFlowConfigFetcherSupportBySpaceX() {
            @Override
            protected String getBizGroupKey() {
                return SELLER_FLOW_GATEWAY_GROUP_KEY;
            }
        });
        FlowGateWay.setOutFlowSceneFetcher(new OutFlowSceneFetcherSupportBySpaceX() {
            @Override
            protected String getBizGroupKey() {
                return SELLER_FLOW_GATEWAY_GROUP_KEY;
            }
        });
        FlowGateWay.setClipBoardChecker(new AliClipBoardChecker());
        FlowGateWay.setIsBackToHome(true);
        FlowGateWay.setIsNavInLauncher(true);
    }
}
