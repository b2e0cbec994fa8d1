package com.alibaba.wireless.im.service.request;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.message.mtop.EditCardResponse;
import com.alibaba.wireless.im.service.message.mtop.SendCardResponse;
import com.alibaba.wireless.im.service.login.mtop.WWStatusSettingResponse;
import com.alibaba.wireless.im.service.mtop.ConvUserInfoResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.wangwang.mtop.MtopMboxFcCommonGatewayRequest;

/**
 * Requests of the conversation list.
 */
public class RequestService {

    /**
     * Extra info on the other sides of the signed-in user's conversations; the session names the
     * user.
     */
    public static void queryUserInfo(NetDataListener listener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.ali.ww.cbu.conversation.queryUserInfo";
        api.NEED_ECODE = true;
        api.NEED_SESSION = true;
        api.VERSION = "1.0";
        NetService service = ServiceManager.get(NetService.class);
        service.asynConnect(new NetRequest(api, ConvUserInfoResponse.class), listener);
    }

    /**
     * Sets the reception status of the account with this login id (status 1: online).
     */
    public static void setAccountStatus(int status, int type, String loginId, NetDataListener listener) {
        MtopMboxFcCommonGatewayRequest gatewayRequest = new MtopMboxFcCommonGatewayRequest();
        gatewayRequest.setServiceName("setAccountStatusService");
        JSONObject params = new JSONObject();
        params.put("status", status);
        params.put("type", type);
        params.put("loginId", loginId);
        gatewayRequest.setParams(params.toJSONString());
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(gatewayRequest, WWStatusSettingResponse.class), listener);
    }

    /**
     * Saves the seller's remark on a buyer (the service panel's request).
     */
    public static void editRemark(String buyerLoginId, String domain, String remark, NetDataListener listener) {
        com.alibaba.wireless.im.service.RequestService.editRemark(buyerLoginId, domain, remark, listener);
    }

    /**
     * Sends the seller's card to a buyer, through the CRM profile service that sends coupons and
     * cards.
     */
    public static void sendCard(String targetLoginId, String targetDomain, String sourceType, NetDataListener listener) {
        MtopMboxFcCommonGatewayRequest gatewayRequest = new MtopMboxFcCommonGatewayRequest();
        gatewayRequest.setServiceName("sendCouponAndCardService");
        gatewayRequest.setFcGroup("private-crm");
        gatewayRequest.setFcName("crm-ww-profile-service");
        JSONObject params = new JSONObject();
        params.put("buyerLoginId", targetLoginId);
        params.put("domain", targetDomain);
        params.put("sourceType", sourceType);
        gatewayRequest.setParams(params.toJSONString());
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(gatewayRequest, SendCardResponse.class), listener);
    }

    /**
     * Saves an edit of the seller's card; the card link (its query holds the edit) is sent as it
     * is, to the service "editCardService".
     */
    public static void editCard(String url, NetDataListener listener) {
        MtopMboxFcCommonGatewayRequest gatewayRequest = new MtopMboxFcCommonGatewayRequest();
        gatewayRequest.setServiceName("editCardService");
        gatewayRequest.setFcGroup("private-crm");
        gatewayRequest.setFcName("crm-ww-profile-service");
        JSONObject params = new JSONObject();
        params.put("url", url);
        gatewayRequest.setParams(params.toJSONString());
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(gatewayRequest, EditCardResponse.class), listener);
    }
}
