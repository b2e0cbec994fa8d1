/*
 * Holds the typed body of a live-feed MTOP response in plain public fields. GetLiveFeedData
 * bundles five parts: a LiveVideoDO record, a TvStarModel profile, a FeedModel entry, a LimitTime
 * switch and a ResultModel status. getData narrows the IBaseOutDo accessor to that type. No class
 * here has a setter or any logic, so callers read the fields directly and must expect any of them
 * to be unset.
 */
package com.alibaba.wireless.anchor.mtop;

import com.alibaba.wireless.mvvm.support.mtop.IBaseOutDo;

import java.util.List;

public class GetLiveFeedResponse extends IBaseOutDo {

    /**
     * Public with no setter, so whatever fills the response assigns this field directly; it stays
     * null until then.
     */
    public GetLiveFeedData data;

    /**
     * The covariant return type lets callers reach the five parts without a cast.
     */
    @Override
    public GetLiveFeedData getData() {
        return this.data;
    }

    /**
     * Each of the five references keeps Java's default of null when the payload leaves it out, so
     * check each one before reading its fields.
     */
    public static class GetLiveFeedData {
        public LiveVideoDO liveVideoDO;
        public TvStarModel tvStarModel;
        public FeedModel feedModel;
        public LimitTime limitTime;
        public ResultModel resultModel;
    }

    /**
     * Holds a single on/off flag, which defaults to false when it is not set.
     */
    public class LimitTime {
        public boolean isOpen;
    }

    /**
     * Counts use mixed types: onlineNum, viewNum, visitNum, msgNum and totalNum are int, but
     * maxOnlineNum and likeNum are String. Parse the string ones before doing any arithmetic or
     * comparison with them.
     */
    public static class FeedModel {
        public String id;
        public String houseId;
        public String userId;
        public String memberId;
        public String loginId;
        public String feedId;
        public String topic;
        public String title;
        public String location;
        public String coverImg;
        public String liveUrl;
        public String replyUrl;
        public String maxOnlineNum;
        /**
         * status and originalStatus are separate ints. Keep them apart when checking state,
         * because a comparison against the wrong one still compiles.
         */
        public int status;
        public int originalStatus;
        public int feedAttribute;
        public boolean reminded;
        public String tags;
        public int onlineNum;
        public String bizType;
        public String startTime;
        public String gmtCreate;
        public String gmtModified;
        public String bizCode;
        public int visitNum;
        public boolean invalid;
        public int viewNum;
        public String liveUri;
        public int msgNum;
        public String likeNum;
        public int totalNum;
    }

    /**
     * The profile shown with the feed. hasFollow and hasWinport are the only booleans, and
     * winportUrl sits beside hasWinport.
     */
    public static class TvStarModel {

        public String channelId;
        public String houseNo;
        public String houseId;
        public String loginId;
        public String companyName;
        public String location;
        public boolean hasFollow;
        public String iconImage;
        public boolean hasWinport;
        public String winportUrl;
        public String firstName;
        public String userId;
    }

    /**
     * Every scalar field here is a String, even counts such as joinCount, viewCount and
     * praiseCount, times such as startTime and endTime, and flag-like fields such as fullScreen.
     * Any numeric or boolean use must parse the text first.
     */
    public static class LiveVideoDO {

        public String id;
        public String accountId;
        public String liveChannelId;
        public String title;
        public String coverImg;
        public String liveUrl;
        public String replayUrl;
        public String startTime;
        public String gmtCreateTime;
        public String gmtModifyTime;
        public String functionType;
        public String status;
        public String streamStatus;
        public String type;
        public String keepAlive;
        public String location;
        public String fullScreen;
        public String hideLogo;
        public String renderId;
        public String liveId;
        public String rtp;
        public String joinCount;
        public String liveRoomTheme;
        public String overSeaBroadCaster;
        public String ip;
        public String liveUrlHls;
        public String groupChatNum;
        public String hasFollowModule;
        public String roomType;
        public String tmallOnly;
        public String viewCount;
        public String shareOption;
        public String timeLength;
        public String preLiveId;
        public String publishSource;
        public String roomStatus;
        public String bizCode;
        public String bizStatus;
        public String bizTag;
        public String appointmentTime;
        public String maxItemNum;
        public String curItemNum;
        public String endTime;
        public String weitaoFeedId;
        public String topic;
        public String vrType;
        public String videoPassed;
        public String inputCodeLevel;
        public String inputStreamUrl;
        public String alert;
        public String accountScore;
        public String approval;
        public String currentTime;
        public String liveLinkage;
        public String liveColumnId;
        public String totalJoinCount;
        public String linklivePower;
        public String contentType;
        public String vr3dtype;
        public String vr3dfovlng;
        public String vr3dfovlat;
        public String praiseCount;
        public String parseCount;
        public String free;
        public String templateId;
        public String endPushStreamTime;
        /**
         * The only collection in the video record; it is null rather than empty when absent.
         */
        public List<LiveUrlList> liveUrlList;
        public String tidbitsUrlType;
        public String landScape;
        public String tags;
    }

    /**
     * Each entry pairs an flvUrl and an hlsUrl with a name and a codeLevel, all as Strings.
     */
    public static class LiveUrlList {
        public String flvUrl;
        public String codeLevel;
        public String name;
        public String hlsUrl;
    }

    /**
     * Carries the call's own outcome, separate from the BaseOutDo envelope; success, errorCode and
     * errorMsg default to false, 0 and null when not set.
     */
    public static class ResultModel {
        public int errorCode;
        public String errorMsg;
        public boolean success;
    }
}
