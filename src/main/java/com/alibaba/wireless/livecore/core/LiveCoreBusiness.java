package com.alibaba.wireless.livecore.core;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

/**
 * Calls of the viewer's live room.
 */
public class LiveCoreBusiness {

    /** Tells the room that the viewer opened its offer list (API name is ours). */
    static final String API_OPEN_OFFER_LIST = "mtop.alibaba.wireless.live.audience.openOfferList";

    /**
     * Sent for the room the viewer is in (its live and feed ids); the answer is not read.
     */
    public static void openOfferListMessage() {
        MtopApi api = LiveRoomApiConst.apiDefine(API_OPEN_OFFER_LIST, "1.0", false, true);
        api.put("liveId", LiveDataManager.getInstance().get1688LiveId());
        api.put("feedId", LiveDataManager.getInstance().getTBLiveId());
        NetRequest request = new NetRequest(api, Object.class);
        ServiceManager.get(NetService.class).asynConnect(request, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
