/*
 * MTOP response carrying one recorded short-video record. Unlike the sibling responses, the data
 * field is public, so it can be read or set directly as well as through the accessors.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliLiveRecordShortVideoResponse extends BaseOutDo {

    public AliLiveRecordShortVideoData data;

    public void setData(AliLiveRecordShortVideoData data) {
        this.data = data;
    }

    @Override
    public AliLiveRecordShortVideoData getData() {
        return data;
    }

    public static class AliLiveRecordShortVideoData {

        public String id;
        public String liveId;
        public String loginId;
        public String userId;
        public String title;
        public String duration;
        public String recordUrl;
        public String coverImg;
        public String offerIdArray;

    }
}
