/*
 * Asks the live offer on-demand MTOP API about one offer within one feed. The call runs
 * asynchronously through NetService, without a session, and the response is parsed as
 * TimeShiftOfferResponse. The parsed result is delivered to the caller's NetDataListener.
 */
package com.alibaba.wireless.video.shortvideo.repository;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;

public class ShortVideoBussiness {

    public static void getOfferOnDemand(String feedId, String offerId, NetDataListener dataListener) {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.alibaba.wireless.live.offer.ondemand";
        api.VERSION = "1.0";
        api.NEED_SESSION = false;
        api.NEED_ECODE = false;
        api.put("feedId", feedId);
        api.put("offerId", offerId);
        ServiceManager.get(NetService.class).asynConnect(
                new NetRequest(api, TimeShiftOfferResponse.class),
                dataListener);
    }
}
