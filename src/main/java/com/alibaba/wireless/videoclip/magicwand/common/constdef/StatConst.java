/*
 * Names and values for statistics tracking: parameter keys for video size, bitrate, stage,
 * duration and source, home card fields, an event id, and control names noted in Chinese beside
 * them.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

/**
 * 数据统计控件id常量
 *
 */
public interface StatConst {

    String KEY_SESSION_ID = "session_id";
    String KEY_VIDEO_WIDTH = "video_width";
    String KEY_VIDEO_HEIGHT = "video_height";
    String KEY_VIDEO_BITRATE = "video_bitrate";
    String KEY_VIDEO_STAGE = "video_stage";
    String KEY_VIDEO_DURATION = "video_duration";
    /**
     * KEY_FROM and KEY_FROM_TYPE are separate keys, "from" and "from_type".
     */
    String KEY_FROM = "from";
    String KEY_TEMPLATE_ID = "template_id";
    String KEY_FROM_TYPE = "from_type";
    /**
     * The key string is "operating_id", though the constant reads OPERATE.
     */
    String KEY_OPERATE_ID = "operating_id";
    String KEY_CARD_ID = "card_id";
    String KEY_CARD_TYPE = "card_type";
    String KEY_CARD_URL = "card_url";
    String KEY_CARD_INDEX = "card_index";
    String KEY_CARD_JUMPTYPE = "card_jumptype";

    /**
     * Stage values, named to pair with KEY_VIDEO_STAGE.
     */
    String VALUE_STAGE_ORIGIN = "origin";
    String VALUE_STAGE_TRANSCODE = "transcode";
    String VALUE_STAGE_EXPORT = "export";

    int EVENT_19999 = 19999;


    //数据统计区域相关常量
    String VALUE_HOME_ACTION_CATEGORY = "category";
    String VALUE_HOME_ACTION_TEMPLATE = "template";
    String VALUE_HOME_ACTION_URL = "url";


    /**
     * exposure门——曝光
     */
    String SMPB_SPEECK_SUBTITLE="subtitle";//字幕
    String SMPB_SPEECK_TECH="speakingtech";//口播技术

    String SMPC_OPERATING="operating";//运营位
    String SMPC_VIDEOINFO="videoinfo";//视频信息
    String SMPC_SAVEBUTTON="savebutton";//保存按钮
    String SMPC_CANCELBUTTON="cancelbutton";//撤销按钮
    String SMPC_SELECTBUTTON="selectbutton";
    String SMPC_STYLEBUTTON="stylebutton";//风格条
    String SMPC_EXPORTBUTTON="exportbutton";//导出口播按钮
    String SMPC_CLOSEOPENBUTTON="closeopenbutton";//字幕开关按钮
    String SMPC_DELETEBUTTON="deletebutton";//字幕删除

}
