/*
 * Constants for the media module's analytics: UT page names, tracking property keys, spm values, a
 * default event id and a recorder width. AliMediaTrackUtils puts TRACK_CLICK_PREFIX before click
 * page names and TRACK_EXPOSURE_PREFIX before exposure page names, so callers pass only the
 * suffix. The static block calls Dog.watch with this module's coordinate when the class loads.
 */
package com.taobao.taopai.business.media;

import com.alibaba.wireless.depdog.Dog;

/**
 * 指定统计常量值
 */
public class AliMediaTPConstants {

    public static final int FACE_DANCE_RECORDER_SUM_WIDTH = 960;

    public static final int BIZ_DEF_EVENT_ID = 19999;
    // ********** 埋点
    public static final String KEY_PARAM_URL = "url";
    /**
     * 指定视频宽度
     */
    public static final String KEY_PRIV_DESIRED_VIDEO_WIDTH = "priv_desired_video_width";
    public static final String ALIMEDIA_FACE_DANCE_PAGE_NAME = "Page_AliMediaFaceDance";
    public static final String ALIMEDIA_UNI_PUBLISH_PAGE_NAME = "Page_ugcPublisher";
    public static final String ALIMEDIA_ADD_SITE_PAGE_NAME = "Page_AddSite";
    /**
     * 主账号
     */
    public static final String TRACK_KEY_ACCOUNT_ID = "account_id";
    /**
     * 摄像头
     */
    public static final String TRACK_KEY_CAMERA = "camera";
    /**
     * Property key that is paired with one of the spm value constants below.
     */
    public static final String TRACK_KEY_SPM_CNT = "spm-cnt";
    public static final String POI_TRACK_VALUE_SPM_CNT = "a2116i.12160458";
    public static final String UNI_PUBLISH_TRACK_VALUE_SPM_CNT = "a2116i.12152658";
    /**
     * spm查询值
     */
    public static final String TRACK_VALUE_SPM_CNT = "a212e8.12015611";
    // ********** business
    /**
     * 页面控件的PageName前缀
     */
    public static final String TRACK_CLICK_PREFIX = "Page_";
    /**
     * 页面曝光ID的PageName前缀
     */
    public static final String TRACK_EXPOSURE_PREFIX = "Page_facedance_Show";
    public static final String FACE_DANCE_PAGE_NAME = "Page_facedance";
    public static final String ALIMEDIA_ALBUM_PAGE_NAME = "Page_TaoAlbumEdit";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
