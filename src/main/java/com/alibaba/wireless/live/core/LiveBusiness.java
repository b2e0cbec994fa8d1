package com.alibaba.wireless.live.core;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.live.business.player.core.LiveArgsProvider;
import com.alibaba.wireless.live.business.player.mtop.detail.AliLiveSingleOfferDetailDataResponse;
import com.alibaba.wireless.livecore.common.LiveRoomApiConst;
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferData;
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferResponse;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailDataResponse;
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailDataResponse;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.video.shortvideo.repository.ShortVideoBussiness;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Calls of the viewer's live room screen.
 */
public class LiveBusiness {

    /** Counts the viewer's visit for the room's viewing task ("niuqi" task). */
    static final String API_NIUQI_TASK = "mtop.alibaba.wireless.live.audience.niuQiTask";

    /** The live's detail (old API), the viewer's full room detail and the single-offer room. */
    static final String API_LIVE_DETAIL = "mtop.alibaba.wireless.live.detail";
    static final String API_LIVE_DETAIL_NEW = "mtop.alibaba.wireless.live.audience.detailNew";
    static final String API_SINGLE_OFFER_LIVE_ROOM = "mtop.alibaba.wireless.live.audience.singleOfferLiveRoom";

    /** Asks for the detail of the live feedId of the anchor userId (an AliLiveDetailData). */
    public static void getDetail(String feedId, String userId, NetDataListener listener) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_LIVE_DETAIL, "1.0", false, true);
        api.put("feedId", feedId);
        api.put("userId", userId);
        connect(api, AliLiveDetailDataResponse.class, listener);
    }

    /** Asks for the viewer's full detail of the room feedId (an AliLiveNewDetailData). */
    public static void getDetailNew(String feedId, NetDataListener listener) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_LIVE_DETAIL_NEW, "1.0", false, true);
        api.put("feedId", feedId);
        connect(api, AliLiveNewDetailDataResponse.class, listener);
    }

    /** Asks for the room of the offer offerId in the live feedId (an AliLiveSingleOfferDetailData). */
    public static void getSingleOfferLiveRoom(String feedId, String offerId, NetDataListener listener) {
        MtopApi api = LiveRoomApiConst.apiDefine(API_SINGLE_OFFER_LIVE_ROOM, "1.0", false, true);
        api.put("feedId", feedId);
        api.put("offerId", offerId);
        connect(api, AliLiveSingleOfferDetailDataResponse.class, listener);
    }

    /**
     * Asks api with its answer parsed into responseClass; the listener is handed the answer's data
     * (onSuccess when the call succeeded with data, else onError).
     */
    private static void connect(MtopApi api, Class<? extends BaseOutDo> responseClass, final NetDataListener listener) {
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, responseClass), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                if (result != null && result.getData() instanceof BaseOutDo) {
                    result.setData(((BaseOutDo) result.getData()).getData());
                }
                listener.onDataArrive(result);
            }
        });
    }

    /**
     * Asks the on-demand offer call (the short-video feed's) for the offer offerId of the live
     * feedId; its data (a TimeShiftOfferData) goes to the listener's onSuccess, else onError.
     */
    public static void getOfferOnDemand(String feedId, String offerId, final NetDataListener listener) {
        ShortVideoBussiness.getOfferOnDemand(feedId, offerId, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                TimeShiftOfferData data = result != null && result.isApiSuccess()
                    && result.getData() instanceof TimeShiftOfferResponse
                    ? ((TimeShiftOfferResponse) result.getData()).getData() : null;
                if (data != null) {
                    listener.onSuccess(data);
                } else {
                    listener.onError(result != null ? result.getResponseCode() : 0, data);
                }
            }
        });
    }

    /** Sent when the viewer opens a room (its feed); the answer is not read. */
    public static void niuQiTaskService() {
        MtopApi api = LiveRoomApiConst.apiDefine(API_NIUQI_TASK, "1.0", false, true);
        api.put("feedId", LiveArgsProvider.instance.getFeedId());
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(api, Object.class), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
            }

            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }
}
