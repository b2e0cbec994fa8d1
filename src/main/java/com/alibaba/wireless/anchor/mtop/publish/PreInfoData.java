/*
 * Holds a list of preview cards in preList plus a totalCount. CardInfoData is also the element
 * type of PublishInfoData.preList, so changing it affects both payloads.
 */
package com.alibaba.wireless.anchor.mtop.publish;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PreInfoData implements IMTOPDataObject {

    public List<CardInfoData> preList;
    public int totalCount;

    public static class CardInfoData {

        public long id;
        public String title;
        public String location;
        public String coverImg;
        public int status;
        public String startTime;
        public String liveDesc;
        public String advertUrl;
        /**
         * startTimeStamp sits beside the text field startTime; they are separate fields and
         * nothing here keeps them in step.
         */
        public long startTimeStamp;
        public String liveTags;
        public String preOfferIds;

        public String gmtCreate;
        public String gmtModified;
        public String bizCode;
        public String bizType;
        public String loginId;
        public String userId;
        public String memberId;
        public String houseId;
        public int feedAttribute;
        public String tags;
        public int preType;
        public String auditStatusDesc;
        public String extendInfo;
        public String auditRemarks;
        public int auditStatus;
        public int sourceType;
        public boolean reminded;
    }
}
