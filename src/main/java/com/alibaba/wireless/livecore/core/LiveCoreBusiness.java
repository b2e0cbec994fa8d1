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

    /** Tells the room that the viewer followed its anchor (API name is ours). */
    static final String API_FOLLOW_MESSAGE = "mtop.alibaba.wireless.live.audience.followMessage";

    /**
     * Sent for the room the viewer is in (its live and feed ids); the answer is not read.
     */
    public static void openOfferListMessage() {
        sendRoomMessage(API_OPEN_OFFER_LIST);
    }

    /**
     * Sent for the room the viewer is in, like openOfferListMessage.
     */
    public static void followMessage() {
        sendRoomMessage(API_FOLLOW_MESSAGE);
    }

    private static void sendRoomMessage(String apiName) {
        MtopApi api = LiveRoomApiConst.apiDefine(apiName, "1.0", false, true);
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
