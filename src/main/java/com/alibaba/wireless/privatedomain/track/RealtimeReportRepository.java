/*
 * Sends a batch of realtime exposure records to a common gateway function as a POST request, with
 * ecode and session turned off.
 */
package com.alibaba.wireless.privatedomain.track;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

public class RealtimeReportRepository {

    /**
     * The argument is the JSON array string built by RealtimeReport.checkIfUpload, and it is
     * wrapped as params.logs. The fcGroup, fcName and serviceName fields pick the target function.
     * The call is asynchronous and returns before the request ends, and nothing about success or
     * failure reaches the caller.
     */
    public static void report(String aPluginLogMap) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.mbox.fc.common.gateway";
        mtopApi.VERSION = "2.0";
        mtopApi.NEED_ECODE = false;
        mtopApi.NEED_SESSION = false;
        mtopApi.put("fcGroup", "cbu-fc-wireless");
        mtopApi.put("fcName", "member-feed-gmv-logger");
        mtopApi.put("serviceName", "expoLogger");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("logs", aPluginLogMap);
        mtopApi.put("params", jsonObject);
        NetService netService = ServiceManager.get(NetService.class);
        NetRequest netRequest = new NetRequest(mtopApi, POJOResponse.class);
        netRequest.setMethodPost(true);
        netService.asynConnect(netRequest, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                if (result.isSuccess()) {
                    boolean apiSuccess = result.isApiSuccess();
                }

            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

}
