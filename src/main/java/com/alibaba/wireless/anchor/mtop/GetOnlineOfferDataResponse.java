/*
 * Models the response with per-offer click and like data: two offer lists of one shape, offerDatas
 * and likeOffers, plus a result.
 */
package com.alibaba.wireless.anchor.mtop;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetOnlineOfferDataResponse extends BaseOutDo {
    public GetOnlineOfferData data;

    @Override
    public GetOnlineOfferData getData() {
        return data;
    }

    public static class GetOnlineOfferData {
        public ResultModel resultModel;
        public List<OfferData> offerDatas;
        public List<OfferData> likeOffers;
    }

    public static class OfferData{
        public String offerId;
        public String imageUrl;
        public String clickNum;
        public String likeNum;
        /**
         * All offer values, even the counts and index, arrive as strings.
         */
        public String index;
    }

    public static class ResultModel{
        public String success;
        public String errorCode;
        public String errorMsg;
    }
}
