package com.alibaba.wireless.live.core;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.livecore.mtop.detail.AudienceFeedDetail;
import com.alibaba.wireless.livecore.mtop.detail.AudienceFeedDetailResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

/**
 * The viewer's room calls of the audience service.
 */
public class LiveBusinessApi {

    /** The audience feed detail. */
    static final String API_AUDIENCE_FEED_DETAIL = "mtop.alibaba.wireless.live.audience.feedDetail";

    /**
     * Asks for the audience detail of the live feedId; the answer's data (an AudienceFeedDetail)
     * goes to the listener's onSuccess, else onError with whatever data came.
     */
    public static void getAudienceFeedDetail(String feedId, final NetDataListener listener) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_AUDIENCE_FEED_DETAIL, "1.0", false, true);
        api.put("feedId", feedId);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, AudienceFeedDetailResponse.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                AudienceFeedDetail detail = result != null && result.getData() instanceof AudienceFeedDetailResponse
                    ? ((AudienceFeedDetailResponse) result.getData()).getData() : null;
                if (detail != null && result.isApiSuccess()) {
                    listener.onSuccess(detail);
                } else {
                    listener.onError(result != null ? result.getResponseCode() : 0, detail);
                }
            }
        });
    }
}
