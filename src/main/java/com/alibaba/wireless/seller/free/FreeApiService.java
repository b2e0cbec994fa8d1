/*
 * Three static calls to mtop gateways through NetService, each parsed as ListResponseData.
 * aiInvitationStatus queues a request and returns LiveData that later carries the result.
 * aiAssistantNotify returns its NetResult directly. showCoupon sends a function-gateway request
 * and handles the reply in a listener. The first two set NEED_ECODE and NEED_SESSION, and the
 * three methods share no state.
 */
package com.alibaba.wireless.seller.free;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.cybertron.component.list.ListComponentData;
import com.alibaba.wireless.cybertron.component.list.ListResponseData;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.wangwang.mtop.MtopMboxFcCommonGatewayRequest;

public class FreeApiService {
    /**
     * Queued with enqueue, so the caller observes the returned LiveData and gets no result now;
     * scene is the only parameter sent.
     */
    public static LiveData<NetResult> aiInvitationStatus() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.alibaba.cbu.AppVersionService.getAppVersion";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        api.put("scene", "copilot_app_gray_seller_group");
        return ServiceManager.get(NetService.class).enqueue(new NetRequest(api, ListResponseData.class));
    }

    /**
     * Returns the NetResult from syncConnect instead of through a listener or LiveData, so the
     * caller waits for the call to finish.
     */
    public static NetResult aiAssistantNotify() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.1688.assistant.msg.getHomeAssistantNotify";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        api.put("sceneName", "mobile");
        api.put("channel", "3");
        return ServiceManager.get(NetService.class).syncConnect(new NetRequest(api, ListResponseData.class));
    }

    public static void showCoupon() {
        MtopMboxFcCommonGatewayRequest request = new MtopMboxFcCommonGatewayRequest();
        request.setServiceName("cbuSellerAppFreeHbActionService");
        request.setFcGroup("cbu-fc-wireless");
        request.setFcName("wireless-merchant-member-service");
        JSONObject json = new JSONObject();
        json.put("bizType","new_operation");
        request.setParams(json.toJSONString());
        // Params go as a JSON string carrying bizType. Before casting the inner data to
        // ListComponentData, the listener checks for a null result, a null body, a failed call and
        // null inner data.
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(request, ListResponseData.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult != null && netResult.getData() != null && netResult.isSuccess() && ((ListResponseData) netResult.getData()).getData() != null) {
                    ListComponentData data = (ListComponentData) ((ListResponseData) netResult.getData()).getData();

                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }
}
