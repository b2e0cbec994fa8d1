/*
 * Models the response to creating a pre-feed: the payload, kept private behind getData and
 * setData, pairs the created feed with a result that reports success or an error code and message.
 */
package com.alibaba.wireless.anchor.mtop;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class CreatePreFeedResponse extends BaseOutDo {
    private CreatePreFeedData data;

    @Override
    public CreatePreFeedData getData() {
        return data;
    }

    public void setData(CreatePreFeedData data) {
        this.data = data;
    }

    public static class CreatePreFeedData implements IMTOPDataObject {
        public FeedModel feedModel;
        public ResultModel resultModel;
    }

    public static class ResultModel {
        public boolean success;
        /**
         * errorCode is 0 when never set, so 0 alone does not show success; read the success flag.
         */
        public int errorCode;
        public String errorMsg;
    }

    public static class FeedModel {
        public String id;
        public String title;
        /**
         * preType, sourceType and status are ints here, while ConsumePreResponse's FeedModel holds
         * preType and status as strings.
         */
        public int preType;
        public int sourceType;
        public String startTime;
        public String houseId;
        public String location;
        public String tags;
        public String advertUrl;
        public String feedAttribute;
        public String memberId;

        // 封面内容
        public String coverImg;
        public String loginId;
        public String userId;
        public String bizCode;
        public String bizType;
        public int status;
    }
}
