package com.alibaba.wireless.livecore.core;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

/**
 * Calls of the viewer's live room.
 */
public class LiveCoreBusiness {

    /** Tells the room that the viewer opened its offer list. */
    static final String API_OPEN_OFFER_LIST = "mtop.alibaba.wireless.live.audience.openOfferList";

    /** Traces an action of the viewer. */
    static final String API_TRACE_USER_ACTION = "mtop.alibaba.wireless.live.audience.traceUserAction";

    /**
     * Tells the server what the viewer did in a scene (e.g. "LIVE_ROOM", "ADD_SHOP_CART") with the
     * trace arguments, the offer, and the caller's count and extra text; the answer is not read.
     */
    public static void traceUserAction(String scene, String action, String traceArgs, String offerId,
                                       String count, String extra) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_TRACE_USER_ACTION, "1.0", false, true);
        api.put("scene", scene);
        api.put("action", action);
        api.put("traceArgs", traceArgs);
        api.put("offerId", offerId);
        api.put("count", count);
        api.put("extra", extra);
        api.put("liveId", LiveDataManager.getInstance().get1688LiveId());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, Object.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /** Tells the room that the viewer followed its anchor. */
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

    /** The offer-list sheet's tabs of a live room. */
    static final String API_OFFER_TABS = "mtop.alibaba.wireless.live.audience.offerTabs";

    /** The offer-list sheet's tabs of a short video's demand offer. */
    static final String API_SHORT_VIDEO_OFFER_TABS = "mtop.alibaba.wireless.live.audience.shortVideoOfferTabs";

    /** The offer box of a short video's offer: its offer count. */
    static final String API_OFFER_BOX = "mtop.alibaba.wireless.live.audience.offerBox";

    /**
     * Asks the tabs of the room's offer list; the listener gets a POJOResponse whose data is the
     * tab list.
     */
    public static void getAppLiveRoomOfferTabs(String liveId, String feedId, String loginId,
                                               NetDataListener listener) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_OFFER_TABS, "1.0", false, true);
        api.put("liveId", liveId);
        api.put("feedId", feedId);
        api.put("loginId", loginId);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, POJOResponse.class), listener);
    }

    /**
     * Like getAppLiveRoomOfferTabs, for the short video of the demand offer.
     */
    public static void getAppLiveRoomShorVideoOfferTabs(String liveId, String feedId, String loginId,
                                                        String demandOfferId, NetDataListener listener) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_SHORT_VIDEO_OFFER_TABS, "1.0", false, true);
        api.put("liveId", liveId);
        api.put("feedId", feedId);
        api.put("loginId", loginId);
        api.put("demandOfferId", demandOfferId);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, POJOResponse.class), listener);
    }

    /**
     * Asks the offer box of an offer; the listener gets a POJOResponse whose data holds offerCount.
     */
    public static void getLiveroomOfferBox(String offerId, NetDataListener listener) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_OFFER_BOX, "1.0", false, true);
        api.put("offerId", offerId);
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, POJOResponse.class), listener);
    }
}
