/*
 * Builds and sends two asynchronous network calls, each through the NetService from
 * ServiceManager, and delivers the parsed reply to the caller's listener.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.request.MtopMboxFcCommonGatewayRequest;

public class RequestService {

    /**
     * Copies the five task identifiers onto the request and fixes reportType to EXP and actionType
     * to exp, so callers cannot send other types through here. The reply is parsed as
     * ResourceFeedbackResponse.
     */
    public static void resourceFeedback(String feedGroup, String feedScene, String projectGroupId, String projectId, String taskId, NetDataListener listener) {
        ResourceFeedbackRequest request = new ResourceFeedbackRequest();
        request.setFeedGroup(feedGroup);
        request.setFeedScene(feedScene);
        request.setProjectGroupId(projectGroupId);
        request.setProjectId(projectId);
        request.setTaskId(taskId);
        request.setReportType("EXP");
        request.setActionType("exp");

        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(new NetRequest(request, ResourceFeedbackResponse.class), listener);
    }

    /**
     * Calls the calendar service through the common gateway request. start and end go into a JSON
     * params string unchanged as numbers under startDateTime and endDateTime, and the reply is
     * parsed as CalenderInfoResponse.
     */
    public static void queryCalender(long start, long end, NetDataListener listener) {
        MtopMboxFcCommonGatewayRequest request = new MtopMboxFcCommonGatewayRequest();
        request.setServiceName("cbuSellerCalendarService");
        request.setFcGroup("cbu-fc-wireless");
        request.setFcName("wireless-merchant-intelligent-service");
        JSONObject object = new JSONObject();
        object.put("startDateTime", start);
        object.put("endDateTime", end);
        request.setParams(object.toJSONString());

        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(new NetRequest(request, CalenderInfoResponse.class), listener);
    }

}
