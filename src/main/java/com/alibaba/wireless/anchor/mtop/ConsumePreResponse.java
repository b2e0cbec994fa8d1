/*
 * Models the consume-pre response: getData returns the public payload, which bundles a feed model,
 * a live video record and a result flag. The live video record carries nearly every value as a
 * String, including counts, times and flags, along with a list of stream URLs and a cover URL map.
 * FeedModel and ResultModel here are nested types of this class, distinct from the same-named
 * types nested in other response classes.
 */
package com.alibaba.wireless.anchor.mtop;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

public class ConsumePreResponse extends BaseOutDo {
    /**
     * Public and also returned by getData, so both give the same reference; it is null until
     * assigned.
     */
    public ConsumePreData data;

    @Override
    public ConsumePreData getData() {
        return data;
    }

    public static class ConsumePreData {
        public FeedModel feedModel;
        public LiveVideoDO liveVideoDO;
        public ResultModel resultModel;
    }

    public static class ResultModel {
        /**
         * This result carries only a success flag, unlike the results in the create and delete
         * responses, which add an error code and message.
         */
        public boolean success;
    }

    public static class LiveVideoDO {
        public String id;
        public String gmtCreateTime;
        public String gmtModifyTime;
        public String liveId;
        public String title;
        public String topic;
        public String coverImg;
        public String status;
        public String accountId;
        public String timeLength;
        public String startTime;
        public String endTime;
        public String endPushStreamTime;
        public String renderId;
        public String liveUrl;
        public String liveUrlHls;
        public String approval;
        /**
         * Counts such as praiseCount, joinCount and viewCount are strings, so arithmetic needs
         * parsing first, and an unset value is null rather than zero.
         */
        public String praiseCount;
        public String joinCount;
        public String totalJoinCount;
        public String maxItemNum;
        public String bizStatus;
        public String inputStreamUrl;
        public String tmallOnly;
        public String location;
        public String channelId;
        public String streamStatus;
        public String streamName;
        public String viewCount;
        public String accountScore;
        public String curItemNum;
        public String liveRoomTheme;
        public String liveLinkage;
        public String bizCode;
        public String templateId;
        public String tidbitsUrlType;
        public String videoPassed;
        public String roomStatus;
        public String contentType;
        public String landScape;
        public String hideLogo;
        /**
         * One entry per stream variant, each pairing a code level and name with its FLV and HLS
         * URLs.
         */
        public List<LiveUrlList> liveUrlList;
        public String type;
        public String preLiveId;
        public String currentTime;
        public String tags;
        public String publishSource;
        public String keepAlive;
        public String free;
        public String fullScreen;
        public String rtp;
        public String liveChannelId;
        public String vr3dtype;
        public String vrType;
        public String vr3dfovlng;
        public String vr3dfovlat;
        public String hasFollowModule;
        public String groupChatNum;
        public String overSeaBroadCaster;
        public String liveColumnId;
        public String alert;
        public String shareOption;
        /**
         * Cover images keyed by ratio; only the 1:1 key is modelled.
         */
        public CoverUrlMap coverUrlMap;
        public String parseCount;
        public String linklivePower;
        public String inputCodeLevel;
        public String weitaoFeedId;
        public String replayUrl;
        public String appointmentTime;
    }

    public static class LiveUrlList {
        public String codeLevel;
        public String flvUrl;
        public String hlsUrl;
        public String name;
    }

    /**
     * The feed as this call returns it, with every field a String, including the status and
     * preType that CreatePreFeedResponse's FeedModel holds as ints.
     */
    public static class FeedModel {
        public String id;
        public String houseId;
        public String loginId;
        public String feedAttribute;
        public String memberId;
        public String tags;
        public String title;
        public String topic;
        public String userId;
        public String preOfferIds;
        public String coverImg;
        public String replyUrl;
        public String advertUrl;
        public String preType;
        public String originalStatus;
        public String status;
        public String liveUrl;
        public String startTime;
        public String location;
        public String bizType;
        public String bizCode;
        public String feedId;
        public String liveUri;
    }

    public class CoverUrlMap{
        public String RATIO_1_1;
    }

}
