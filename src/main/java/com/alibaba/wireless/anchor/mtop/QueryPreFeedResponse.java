/*
 * Models the pre-feed query response: the payload says whether a pre-feed exists and whether it
 * can be consumed, and carries the pre-feed itself.
 */
package com.alibaba.wireless.anchor.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryPreFeedResponse extends BaseOutDo {
    public QueryPreFeedData data;

    @Override
    public QueryPreFeedData getData() {
        return data;
    }

    public void setData(QueryPreFeedData data) {
        this.data = data;
    }

    public static class QueryPreFeedData {
        public boolean consumableFeed;
        public boolean hasPreFeed;
        /**
         * A reference field that is null until assigned, while hasPreFeed and consumableFeed
         * default to false.
         */
        public PreFeedModel preFeedModel;
    }

    public static class ResultModel {
        public boolean success;
    }

    public static class PreFeedModel {
        /**
         * Unlike the other feed models, id here is a long and feedAttribute an int, so values
         * cannot be copied across without conversion.
         */
        public long id;
        public String gmtCreate;
        public String gmtModified;
        public String houseId;
        public String loginId;
        public String title;
        public int preType;
        public int sourceType;
        public String startTime;
        public String location;
        public String tags;
        public String liveDesc;
        public String memberId;
        public String userId;
        public int status;
        public String bizCode;
        public String bizType;
        public String preOfferIds;
        public String coverImg;
        public String advertUrl;
        public String extendInfo;
        public int feedAttribute;
    }
}
