/*
 * Response model for the streamer base-info request, filled by fastjson from JSON. It holds the
 * icon, houseNo, candidate titles, cover images with click rates, category, the target live's full
 * record and the last live record. The nested classes are inner (non-static) classes, so creating
 * one in code needs an enclosing StreamerBaseInfo instance.
 */
package com.alibaba.wireless.anchor.createlive.support.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class StreamerBaseInfo implements IMTOPDataObject {
    /**
     * Details of the queried live. Almost every field is a String, even counts and timestamps such
     * as viewNum or startTimeStamp, so callers must parse them before doing arithmetic.
     */
    public class QueryTargetLiveInfo {
        /**
         * Extra attributes of the live. Each JSONField name equals its field name, so the mapping
         * matches fastjson's default naming.
         */
        public class SubExtendInfo {

            @JSONField(name = "appVersion")
            public String appVersion;
            @JSONField(name = "appType")
            public String appType;
            @JSONField(name = "newProcess")
            public String newProcess;
            @JSONField(name = "liveType")
            public String liveType;
            @JSONField(name = "createPreOperateTime")
            public String createPreOperateTime;
            @JSONField(name = "operateTime")
            public String operateTime;
            @JSONField(name = "onePieceWholeSale")
            public String onePieceWholeSale;
            @JSONField(name = "streamerTopCategoryId")
            public String streamerTopCategoryId;
            @JSONField(name = "is1688App")
            public String is1688App;

        }
        //来源类型
        public String sourceType;
        public String msgNum;
        //直播间id
        public String id;

        public String houseId;
        //直播feed id
        public String feedId;
        //tag标签
        public String liveTags;
        //话题和品标签
        public String tags;
        //话题
        public String topic;
        public String topicId;

        //主营类目标签
        public String market;
        public String privateDiscovery;
        //档口编号
        public String stallNo;
        //档口名称
        public String stallName;
        //发布视频列表
        public String shortVideoList;
        //发布视频数
        public String shortVideoNum;
        //推送间隔
        public String timeInterval;
        //开播广播推送提醒
        public String reminded;
        public String feedAttribute;
        //开始时间
        public String startTime;
        //开始时间时间戳
        public String startTimeStamp;
        //是否有抽奖
        public String haslotteryRecord;
        public String couponIds;
        public String liveDesc;
        public String status;
        public String endTime;

        public String offerIds;
        public String originalStatus;
        public String location;
        public String gmtCreate;
        public String gmtModified;

        public String streamerHouseNo;
        //标题
        public String title;
        //最大在线人数
        public String maxOnlineNum;

        //在线人数
        public String viewNum;
        //累计直播观看
        public String visitNum;
        //喜欢数
        public String likeNum;
        //主播等级
        public String streamerLevel;
        public String preType;
        //审核状态
        public String auditStatus;
        //审核状态描述
        public String auditStatusDesc;
        //审核者姓名
        public String auditorName;
        //审核者工号
        public String auditorJobId;
        //审核备注
        public String auditRemarks;
        public SubExtendInfo extendInfo;

    }

    /**
     * houseNo starts at -1, so a response with no houseNo field can be told apart from a real
     * house number 0.
     */
    public StreamerBaseInfo() {
        this.houseNo = -1;
    }

    @JSONField(name = "iconImage")
    public String iconImage;
    //房间id 默认是-1
    public int houseNo;
    //裂变标题
    public String[] titleList;
    /**
     * Each cover carries its click rate as a float, for example 0.12 for a twelve percent rate.
     */
    public ArrayList<CoverImage> coverImageList;
    public QueryTargetLiveInfo queryTargetLiveInfo;

    //分类
    public String categoryName;

    public class CoverImage {
        public String coverImage;
        public float clickRate;
    }

    /**
     * Here feedAttribute is an int, while QueryTargetLiveInfo.feedAttribute is a String.
     */
    public LastLiveRecord lastLiveRecord;


    public class LastLiveRecord {
        public int feedAttribute;
        public String title;
        public String tags;
        public String coverImage;
    }
}
