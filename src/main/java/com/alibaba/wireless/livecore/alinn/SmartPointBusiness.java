/*
 * Wraps the five live demand-offer mtop calls. Each builds a version "1.0" descriptor with ecode
 * and session on, adds its arguments, and sends the request asynchronously through NetService. The
 * three lookups use GET and decode into typed responses, while the two reports use POST and decode
 * to Object.
 */
package com.alibaba.wireless.livecore.alinn;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.alinn.model.DemandOfferData;
import com.alibaba.wireless.livecore.alinn.model.DemandOfferInfoResponse;
import com.alibaba.wireless.livecore.alinn.model.DemandOfferResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.V5RequestListener2;

public class SmartPointBusiness {
    /**
     * The response decodes as DemandOfferResponse, and listener is typed to its DemandOfferData.
     */
    public static void getDemandOfferInfoByLiveId(String liveId, V5RequestListener2<DemandOfferData> listener) {
        MtopApi mtopApi = AlinnApiConst.apiDefine(AlinnApiConst.GET_DEMAND_OFFER_INFO_BY_LIVE_ID, "1.0", true, true);
        mtopApi.put("liveId", liveId);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, DemandOfferResponse.class);
        request.setMethodPost(false);
        service.asynConnect(request, listener);
    }

    /**
     * Unlike the other lookups, this one decodes as DemandOfferInfoResponse, and listener is typed
     * to the nested DemandOfferInfoData.
     */
    public static void getDemandOfferInfoByOfferId(String offerId, V5RequestListener2<DemandOfferData.DemandOfferInfoData> listener) {
        MtopApi mtopApi = AlinnApiConst.apiDefine(AlinnApiConst.GET_DEMAND_OFFER_INFO_BY_OFFER_ID, "1.0", true, true);
        mtopApi.put("offerId", offerId);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, DemandOfferInfoResponse.class);
        request.setMethodPost(false);
        service.asynConnect(request, listener);
    }

    /**
     * The offer ids travel as one string under "offerIdsString". Their format is up to the caller.
     */
    public static void getDemandOfferInfoBatch(String offerIdsString, V5RequestListener2<DemandOfferData> listener) {
        MtopApi mtopApi = AlinnApiConst.apiDefine(AlinnApiConst.GET_DEMAND_OFFER_INFO_BATCH, "1.0", true, true);
        mtopApi.put("offerIdsString", offerIdsString);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, DemandOfferResponse.class);
        request.setMethodPost(false);
        service.asynConnect(request, listener);
    }

    public static void postIntelligentResult(String liveId, long timestamp, String offerId, NetDataListener listener) {
        // POST_INTELLIGENT_RESULT
        MtopApi mtopApi = AlinnApiConst.apiDefine(AlinnApiConst.POST_INTELLIGENT_RESULT, "1.0", true, true);
        // The timestamp is sent as a long, exactly as the caller gives it.
        mtopApi.put("liveId", liveId);
        mtopApi.put("timestamp", timestamp);
        mtopApi.put("offerId", offerId);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, Object.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }

    /**
     * Reports a frame URL for an offer in a live session. Only success or failure matters to
     * listener, because the body decodes as Object.
     */
    public static void logIntelligentResult(String liveId, String offerId, String frameURL, NetDataListener listener) {
        MtopApi mtopApi = AlinnApiConst.apiDefine(AlinnApiConst.LOG_INTELLIGENT_RESULT, "1.0", true, true);
        mtopApi.put("liveId", liveId);
        mtopApi.put("offerId", offerId);
        mtopApi.put("frameURL", frameURL);
        NetService service = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(mtopApi, Object.class);
        request.setMethodPost(true);
        service.asynConnect(request, listener);
    }
}
