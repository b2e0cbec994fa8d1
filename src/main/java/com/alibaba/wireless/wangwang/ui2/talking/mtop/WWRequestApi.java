package com.alibaba.wireless.wangwang.ui2.talking.mtop;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.wangwang.mtop.MsgSettingUpdateResponse;
import com.alibaba.wireless.wangwang.mtop.MtopMboxCbuMerchantGatewayRequest;

import java.util.Collections;
import java.util.Map;

/**
 * Requests of the chat pages, each handed to NetService; results come back through the listener.
 */
public class WWRequestApi {

    /**
     * Uploads message setting switches, keyed by setting type, through the merchant gateway.
     */
    public static void updateSoundSetting(Map<String, String> settings, NetDataListener listener) {
        MtopMboxCbuMerchantGatewayRequest request = new MtopMboxCbuMerchantGatewayRequest();
        request.setServiceName("updateMsgSettingService");
        request.setParams(JSON.toJSONString(settings));
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, MsgSettingUpdateResponse.class), listener);
    }

    /**
     * Tells the backend where a chat with the user was started from (the page link and the offer),
     * for the seller of that shop; the answer is the gateway's result. Service name:
     * "chatSourceService".
     */
    public static void requestFrom(String targetLoginId, String url, String offerId, String sellerLoginId, NetDataListener listener) {
        MtopMboxCbuMerchantGatewayRequest request = new MtopMboxCbuMerchantGatewayRequest();
        request.setServiceName("chatSourceService");
        JSONObject params = new JSONObject();
        params.put("targetLoginId", targetLoginId);
        params.put("url", url);
        params.put("offerId", offerId);
        params.put("sellerLoginId", sellerLoginId);
        request.setParams(params.toJSONString());
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, MsgSettingUpdateResponse.class), listener);
    }

    /**
     * Tells the merchant gateway that the buyer's address of the order has been changed.
     */
    public static void updateModifyAddressStatus(String orderId) {
        MtopMboxCbuMerchantGatewayRequest request = new MtopMboxCbuMerchantGatewayRequest();
        request.setServiceName("updateModifyAddressStatus");
        request.setParams(JSON.toJSONString(Collections.singletonMap("orderId", orderId)));
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, MsgSettingUpdateResponse.class), new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                    }

                    @Override
                    public void onProgress(String s, int i, int i1) {
                    }
                });
    }
}
