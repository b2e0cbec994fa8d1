package com.alibaba.wireless.live.business.player.mtop.detail;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData;

/**
 * The room of one offer (a single-offer live): the room's full detail for a viewer, plus the
 * live and the offer it shows. It stands in for the live's detail when no detail call found it.
 */
public class AliLiveSingleOfferDetailData extends AliLiveNewDetailData {

    public String feedId;
    public String offerId;
    public String title;
    public String coverImg;

    /**
     * Fills detail's live (and its feed record) from the single-offer room: its feed, title, cover,
     * the stream it plays and its offer.
     */
    public static void convertLiveDetailData(AliLiveSingleOfferDetailData room, AliLiveDetailData detail) {
        AliLiveDetailData.LiveDetailData live = new AliLiveDetailData.LiveDetailData();
        live.liveId = room.feedId;
        live.title = room.title;
        live.coverImg = room.coverImg;
        live.liveUrl = room.streamInfo != null ? room.streamInfo.currentLiveUrl : null;
        AliLiveDetailData.FeedModel feedModel = new AliLiveDetailData.FeedModel();
        feedModel.feedId = room.feedId;
        feedModel.title = room.title;
        feedModel.coverImg = room.coverImg;
        feedModel.liveUrl = live.liveUrl;
        feedModel.offerIds = room.offerId;
        live.feedModel = feedModel;
        detail.init(live);
    }

    public static class ResultModel extends AliLiveNewDetailData.ResultModel {
    }
}
