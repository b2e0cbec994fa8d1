package com.alibaba.wireless.livecore.mtop.detail;

import android.text.TextUtils;

import com.taobao.taolive.sdk.model.common.QualitySelectItem;
import com.taobao.taolive.sdk.model.common.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Detail of one live: the live itself (liveVideoDO, what the player shows), its feed record
 * (feedModel) and the result of the call that fetched it (resultModel).
 */
public class AliLiveDetailData extends BaseOutDo {

    public LiveDetailData liveVideoDO;
    public FeedModel feedModel;
    public ResultModel resultModel;
    public TvStarModel tvStarModel;

    @Override
    public Object getData() {
        return this;
    }

    /**
     * Joins the parts once the detail is filled: the live carries its feed record, and a feed
     * record without a user gets the given one.
     */
    public void init(String userId) {
        if (liveVideoDO != null) {
            if (feedModel == null) {
                feedModel = liveVideoDO.feedModel;
            }
            liveVideoDO.feedModel = feedModel;
        }
        if (feedModel != null && TextUtils.isEmpty(feedModel.userId)) {
            feedModel.userId = userId;
        }
    }

    /**
     * Takes the live (and its feed record) from a converted detail.
     */
    public void init(LiveDetailData detail) {
        liveVideoDO = detail;
        if (detail != null && detail.feedModel != null) {
            feedModel = detail.feedModel;
        }
    }

    /**
     * The detail as the live room reads it (this one); whether it holds a live the caller checks
     * (a detail without one falls back to the single-offer room).
     */
    public AliLiveDetailData convertLiveDetailData() {
        return this;
    }

    public static class LiveDetailData extends VideoInfo {
        public String houseNo;
        /** The anchor's login id. */
        public String loginId;
        public String channelId;
        public long startTime;
        public int curItemNum;
        public long praiseCount;
        public long totalJoinCount;
        public String bfrtcUrl;
        public String inputStreamUrl;
        public boolean h265;
        public String liveUrl;
        public String liveUrlHls;
        public ArrayList<QualitySelectItem> liveUrlList;
        public String replayUrl;
        public FeedModel feedModel;
    }

    public static class FeedModel {
        public String id;
        public String feedId;
        public String userId;
        public String memberId;
        public String loginId;
        public String title;
        public String coverImg;
        public String topic;
        public String tags;
        public String location;
        public String status;
        public String startTime;
        public String houseId;
        public String feedAttribute;
        public String liveUri;
        public String liveUrl;
        public String replyUrl;
        public String rtcLiveUrl;
        public String offerIds;
    }

    /** The live's star-anchor programme: pm is set for a programme anchor. */
    public static class TvStarModel {
        public boolean pm;
    }

    public static class ResultModel {
        public boolean success;
        public String errorCode;
        public String errorMsg;
        public String message;
        public int totalCount;
        public int totalPage;
        public List offerList;
    }
}
