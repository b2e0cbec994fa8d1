/*
 * Holds the data for a profile page: account fields, several counters, a feedList of CardInfoData
 * cards and a top-level shortVideoList. The constants give code values for card types and statuses
 * that callers compare against these records.
 */
package com.alibaba.wireless.anchor.mtop.my;

import com.alibaba.wireless.anchor.my.MyVideoOfferPOJO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * @description 我的-我播和录播数据
 */

public class MyPageInfoData implements IMTOPDataObject {
    /**
     * The type codes run from 1 to 4. They overlap in value with the status codes below: PRE_TYPE
     * and PRE_STATUS are both 1. Compare each constant only with the field it describes.
     */
    public static final int PRE_TYPE = 1;//直播预告
    public static final int REPLAY_TYPE = 2;//直播回放
    public static final int SHORT_VIDEO_TYPE = 3;//上传视频封面
    public static final int SHORT_VIDEO_DATA_TYPE = 4;//上传视频详情条目

    /**
     * There is no status code 2, so a status of 2 matches neither constant.
     */
    public static final int PRE_STATUS = 1;//开已开始续播的预告状态
    public static final int REPLAY_STATUS = 3;//结束继续录播状态

    public String houseNo;
    public String companyName;
    public int streamerType;
    public int replyCount;
    public String icon;
    public int shortVideoCount;
    public int grade;
    //公开预告个数
    public int preCount;
    public String gradeName;
    //分条目私播个数
    public int privateFeedCount;
    public int curPage;
    public int fansCount;
    //直播预告和录播视频列表数据
    public List<CardInfoData> feedList;
    //分条目公开预告个数
    public int openFeedCount;
    /**
     * Short videos appear both here and on each CardInfoData card, as the same element type in two
     * places.
     */
    public List<MyVideoOfferPOJO> shortVideoList;


    /**
     * One card in feedList. It carries both a text startTime and a numeric startTimeStamp, and
     * both an int type and an int preType, so pick the field that the comparison actually means.
     */
    public static class CardInfoData implements IMTOPDataObject {
        public int viewNum;
        public String houseId;
        public String startTime;
        public boolean reminded;
        public String id;
        public int status;
        public String bizCode;
        public String advertUrl;
        public String loginId;
        public String title;
        /**
         * A long, so it can hold millisecond epoch values without overflow.
         */
        public long startTimeStamp;
        public int likeNum;
        public int feedAttribute;
        public List<MyVideoOfferPOJO> shortVideoList;
        public int preType;
        public String timeInterval;
        public String gmtModified;
        public String bizType;
        public String jumpUrl;
        public String memberId;
        public String coverImg;
        public int type;
        public int sourceType;
        public String liveUri;
        public int visitNum;
        public String liveUrl;
        public String location;
        public int count;
        public boolean haslotteryRecord;
        /**
         * A single String rather than a list, so any split into separate ids happens in the
         * caller.
         */
        public String offerIds;
        public String gmtCreate;
        //预告-直播介绍
        public String liveDesc;
        //标签
        public String tags;
        public String liveTags;
        public String feedId;
        public String userId;
    }
}
