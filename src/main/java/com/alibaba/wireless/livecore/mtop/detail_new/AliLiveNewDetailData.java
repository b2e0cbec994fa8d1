package com.alibaba.wireless.livecore.mtop.detail_new;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The room's full detail for a viewer (detailNew): share texts, the viewer's welcome line and fan
 * level, the room's atmosphere themes, its offer count and the stream being played.
 */
public class AliLiveNewDetailData extends BaseOutDo {

    public SharedInfo sharedInfo;
    public AudienceUserInfo audienceUserInfo;
    /** Themes by room scene, e.g. "enterRoom" -> {"bgImgUrl", "iconUrl"}. */
    public JSONObject atmosphereConfig;
    public ContextInfo contextInfo;
    public StreamInfo streamInfo;
    public ResultModel resultModel;

    @Override
    public Object getData() {
        return this;
    }

    /**
     * This detail, unless the call answered a failure in its result model.
     */
    public AliLiveNewDetailData convertNewdetailData() {
        if (resultModel != null && !resultModel.success) {
            return null;
        }
        return this;
    }

    public static class SharedInfo {
        public String feedTitle;
        public String shareUrl;
        public String shareTemplateUrl;
        public String miniappOriginalId;
        public String miniappPagePath;
    }

    public static class AudienceUserInfo {
        public WelcomeInfo welcomeInfo;
        public LevelInfo levelInfo;
    }

    public static class WelcomeInfo {
        public String beforeNameText;
        public String afterNameText;
        public String bgImg;
        public String iconImg;
        public String streamerSetWelcomeMessage;
    }

    public static class LevelInfo {
        public String buyerLevelPic;
    }

    public static class ContextInfo {
        public int offerCount;
    }

    public static class StreamInfo {
        public String currentLiveUrl;
    }

    public static class ResultModel {
        public boolean success;
        public String errorCode;
        public String message;
    }

    /** The room's tracking data: the video-view arguments sent with its play sessions. */
    public static class TrackInfo {
        public JSONObject vvArgs;
    }
}
