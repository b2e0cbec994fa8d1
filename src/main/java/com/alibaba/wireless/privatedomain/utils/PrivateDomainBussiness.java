/*
 * Builds and sends private-domain gateway requests: following a seller, fetching tab bubble data
 * and reporting a feed behavior. Each method puts an MtopApi into a NetRequest that expects a
 * POJOResponse and sends it asynchronously through NetService. Every method returns before any
 * response arrives, and only fetchTabBubble hands the result to its caller.
 */
package com.alibaba.wireless.privatedomain.utils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.user.LoginStorage;

public class PrivateDomainBussiness {

    /**
     * Follows a seller in two steps. First it asks memberRelationService whether the logged-in
     * user id already has a relation with sellerMemberId; only if the answer is not true does it
     * send the doattention request. The second request starts inside the first callback, so it
     * never goes out before the check has returned.
     */
    public static void addAttention(final String sellerMemberId) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.mbox.fc.common.gateway";
        mtopApi.VERSION = "2.0";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.put("fcGroup", "cbu-fc-wireless");
        mtopApi.put("fcName", "private-domain-feed");
        mtopApi.put("serviceName", "memberRelationService");
        com.alibaba.fastjson.JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", LoginStorage.getInstance().getUserId());
        jsonObject.put("sellerMemberId", sellerMemberId);
        mtopApi.put("params", jsonObject);
        final NetRequest netRequest = new NetRequest(mtopApi, POJOResponse.class);
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(netRequest, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                if (netResult.isSuccess()) {
                    if (netResult.isApiSuccess()) {
                        // isAttention
                        POJOResponse data = (POJOResponse) netResult.getData();
                        if (data != null && data.getData() != null) {
                            com.alibaba.fastjson.JSONObject is_attention = data.getData();
                            // getBooleanValue gives false when result is missing, so a missing
                            // field is treated as not yet followed and the follow request is sent.
                            boolean result = is_attention.getBooleanValue("result");
                            if (!result) {
                                MtopApi attentionApi = new MtopApi();
                                attentionApi.API_NAME = "mtop.alibaba.lark.wirelesswinport.service.doattention";
                                // companyId is fixed at 0 and only memberId carries the seller.
                                // This request sets no version, ecode or session flag, so it uses
                                // whatever MtopApi holds by default.
                                attentionApi.put("companyId", 0);
                                attentionApi.put("memberId", sellerMemberId);
                                NetRequest attentionRequest = new NetRequest(attentionApi, POJOResponse.class);
                                NetService netService = ServiceManager.get(NetService.class);
                                // The follow response is not read, so the caller cannot tell
                                // whether the follow succeeded.
                                netService.asynConnect(attentionRequest, new NetDataListener() {
                                    @Override
                                    public void onDataArrive(NetResult data) {

                                    }

                                    @Override
                                    public void onProgress(String s, int i, int i1) {

                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }

    /**
     * Sends an empty params object to tabBubbleService and passes the result straight to the
     * caller's listener, which must handle both success and failure itself.
     */
    public static void fetchTabBubble(NetDataListener listener) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.mbox.fc.common.gateway";
        mtopApi.VERSION = "2.0";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.put("fcGroup", "cbu-fc-wireless");
        mtopApi.put("fcName", "wireless-workbench");
        mtopApi.put("serviceName", "tabBubbleService");
        mtopApi.put("params", new JSONObject());
        NetRequest netRequest = new NetRequest(mtopApi, POJOResponse.class);
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(netRequest, listener);
    }

    /**
     * Reports one behavior on one feed as fromId, behavior and scene. No listener is given, so the
     * caller gets no result back.
     */
    public static void behaviorReport(String feedId, String behavior, String scene) {
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.1688.private.domain.userbehaviorcollect.pv";
        mtopApi.VERSION = "1.0";
        mtopApi.NEED_ECODE = false;
        mtopApi.NEED_SESSION = false;
        mtopApi.put("fromId", feedId);
        mtopApi.put("behavior", behavior);
        mtopApi.put("scene",scene);
        NetRequest netRequest = new NetRequest(mtopApi, POJOResponse.class);
        NetService netService = ServiceManager.get(NetService.class);
        netService.asynConnect(netRequest,null);
    }
}
