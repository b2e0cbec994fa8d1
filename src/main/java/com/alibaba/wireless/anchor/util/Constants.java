/*
 * Gathers constants used across the anchor module: a business id and module name, URL parameter
 * keys, keys for the detail payload and stream-state flags, upload biz codes, temporary and server
 * path keys for published media, media and video type codes, list view types, request codes and a
 * capture page address.
 */
package com.alibaba.wireless.anchor.util;

public class Constants {

    public static final int BIZ_ID = 59;

    public static final String MODULE_NAME = "taolive";

    /**
     * The matched value is the string, not the constant name, so renaming a constant changes
     * nothing but editing a value does.
     */
    public static final String PARAM_LIVE_ID = "id";
    public static final String PARAM_ELEVEN_LIVE_ID = "wh_cid";
    public static final String PARAM_LIVE_SOURCE = "livesource";
    public static final String PARAM_FORCE_REFRESH = "forceRefresh";
    public static final String PARAM_FORCE_FULL_SCREEN = "forceFullScreen";

    public static final String PARAM_SCREEN_ORIENTATION = "screenOrientation";
    public static final String PARAM_PLAY_URL = "playUrl";
    public static final String PARAM_SCM = "scm";
    public static final String PARAM_SPM = "spm";

    public static final String PARAM_USER_ID = "userId";

    /**
     * Keys for the detail payload, gift data and three stream-state flags: restore, break and end.
     */
    public static final String KEY_DETAIL = "detail";  //数据
    public static final String KEY_GIFT = "liveGift";
    public static final String KEY_BACK_FLAG = "liveVideoStreamRestore";
    public static final String KEY_LEAVE_FLAG = "liveVideoStreamBreak";
    public static final String KEY_END_FLAG = "endLiveVideo";

    public static final String MTOP_VIDEO_BIZ_CODE = "wantu_livevideo";
    public static final String MTOP_IMAGE_BIZ_CODE = "tblive";
    public static final String BIZCODE_TAOBAO = "TAOBAO";

    public static final String PUBLISH_VIDEO_TMP_PATH = "videoURL";
    public static final String PUBLISH_COVER_TMP_PATH = "coverImage";
    public static final String SERVER_VIDEO_PATH = "serverVideoPath";
    public static final String SERVER_COVER_PATH = "serverCoverPath";


    /**
     * VIDEO_TYPE/IMAGE_TYPE and VIDEO_TYPE_LIVE/VIDEO_TYPE_REPLAY both use the values 0 and 1, so
     * a code only has meaning together with the field it was read from.
     */
    public static final int VIDEO_TYPE = 0;
    public static final int IMAGE_TYPE = 1;

    public static final int POWERMSG_BIZCODE = 1;

    public static final int VIDEO_TYPE_LIVE = 0;
    public static final int VIDEO_TYPE_REPLAY = 1;

    /**
     * View type codes run from 1000 to 1020 with no gaps or repeats, so each number names a single
     * item kind; a new kind needs a number not yet taken.
     */
    public final static int VIEW_TYPE_BANNER = 1000;                    // 顶部广告位
    public final static int VIEW_TYPE_VIDEO = 1001;                    // 视频直播，非短视频，一个主播信息+一个短视频
    public final static int VIEW_TYPE_VIDEO_GROUP = 1002;               // 短视频直播，一个主播信息+多个短视频
    public final static int VIEW_TYPE_FOLLOW = 1003;                    // 关注的
    public final static int VIEW_TYPE_APPPOINTMENT = 1004;              // 预约
    public final static int VIEW_TYPE_MY_APPPOINTMENT = 1005;
    public final static int VIEW_TYPE_REPLAY_VIDEO = 1006;              // 回看，只有短视频
    public final static int VIEW_TYPE_PGC_VIDEO = 1007;                 // PGC视频
    public final static int VIEW_TYPE_LIVE_GOOD = 1008;                 // 直播间商品详情
    public final static int VIEW_TYPE_VIDEOX = 1009;

    public final static int VIEW_TYPE_CONTENT_AGGREGATION = 1010;       // 内容聚合

    public final static int VIEW_TYPE_AD_INTRODUCTION = 1011;           // 直播详情，主播介绍
    public final static int VIEW_TYPE_AD_BANNER = 1012;                 // 直播详情，广告位
    public final static int VIEW_TYPE_AD_HOST_COMMENT_HEAD = 1013;      // 直播详情，主播说：头
    public final static int VIEW_TYPE_AD_HOST_COMMENT_NONE = 1014;      // 直播详情，主播说：无
    public final static int VIEW_TYPE_AD_HOST_COMMENT_ITEM = 1015;      // 直播详情，主播说：具体的item


    public final static int VIEW_TYPE_FOLLOW_FOOTER = 1016;             // 关注列表底部

    public final static int VIEW_TYPE_FOLLOW_ITEM = 1017;               // 关注列表项
    public final static int VIEW_TYPE_SEARCH_RESULT_HOST_INFO = 1018;   // 搜索结果，主播信息

    public final static int VIEW_TYPE_MY_LIST_ITEM = 1019;

    public final static int VIEW_TYPE_PUSH_LIST_ITEM = 1020;              // 再次推送
    /**
     * The request codes are 100, 101 and 102; they differ from one another, which matching a
     * returned result by its code depends on.
     */
    public final static int REQUEST_CODE_FOR_VIDEO_PUB_SUCCESS = 100;             // 视频发布成功
    public final static int REQUEST_CODE_FOR_VIDEO_PUB_PRE = 101;             // 视频跳转到预览视频
    public final static int REQUEST_CODE_FOR_VIDEO_FILTER = 102;             // 视频发布到filter

    /**
     * The query parameters fix how capture behaves: it returns to an edit page, sets a business
     * code and type, caps the duration at 60 and turns off the music entry.
     */
    public final static String PUBLISH_UI_URI = "http://h5.m.taobao.com/taopai/capture.html?return_page=edit&bizcode=wantu_business&biztype=live_client&max_duration=60&forbid_music_entry=1";
}
