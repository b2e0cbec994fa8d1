/*
 * Sends merchant-gateway requests for the message list through the app's NetService.
 */
package com.alibaba.wireless.wangwang.ui2.talking.request;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.wangwang.mtop.MtopMboxCbuMerchantGatewayRequest;
import com.alibaba.wireless.wangwang.ui2.talking.mtop.StarTagResponse;

/**
 * Requests of the message list, through the merchant gateway.
 */
public class RequestService {

    /**
     * The star tags of the seller's conversations.
     */
    public static void queryStarTags(NetDataListener listener) {
        MtopMboxCbuMerchantGatewayRequest request = new MtopMboxCbuMerchantGatewayRequest();
        // Only the service name is set, so the query carries no parameters; the answer is parsed
        // as a StarTagResponse and handed to the listener asynchronously.
        request.setServiceName("queryStarTags");
        ServiceManager.get(NetService.class)
                .asynConnect(new NetRequest(request, StarTagResponse.class), listener);
    }
}
