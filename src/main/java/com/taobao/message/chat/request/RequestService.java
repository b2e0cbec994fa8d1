package com.taobao.message.chat.request;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.wangwang.mtop.MtopMboxCbuMerchantGatewayRequest;

/**
 * Requests of the chat page, through the merchant gateway.
 */
public class RequestService {

    /**
     * Asks the robot agent to answer in the official account's chat before the page is left.
     */
    public static void sendRobotAgent(NetDataListener listener) {
        MtopMboxCbuMerchantGatewayRequest request = new MtopMboxCbuMerchantGatewayRequest();
        request.setServiceName("sendRobotAgent");
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, SendRobotResponse.class), listener);
    }

    /**
     * Asks for the bottom bar of the group's chat page.
     */
    public static void requestBottomBar(long groupId, NetDataListener listener) {
        MtopAliWwCbuWwImChatPageDataRequest request = new MtopAliWwCbuWwImChatPageDataRequest();
        request.groupId = groupId;
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, MtopAliWwCbuWwImChatPageDataResponse.class), listener);
    }
}
