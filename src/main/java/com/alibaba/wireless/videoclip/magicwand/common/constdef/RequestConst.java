/*
 * Fixed values for building requests: business line and scene strings, the home parameter for
 * seller/daren or UGC users, home card type codes, and material codes. NEXT_PAGE_INIT is 1, so
 * paging starts at 1, not 0.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

/**
 * request 组装请求参数常量
 *
 */

public interface RequestConst {

    String VALUE_HOME_PARAM_SELLER_AND_DAREN = "qinpai_home_v2";
    String VALUE_HOME_PARAM_UGC = "qinpai_home_c_v2";
    String BIZ_LINE_SPEECH = "qinpai";
    String BIZ_LINE_VALUE = "video_plus";
    String BIZ_SCENE_SPEECH = "speech";
    String ERROR_NO_PAGE = "no page";

    /**
     * 素材申请第一页
     */
    int NEXT_PAGE_INIT = 1;

    /**
     * 首页运营类型卡片
     */
    int HOME_MODULE_TYPE_OPERATE = 1;

    /**
     * 首页banner卡片
     */
    int HOME_MODULE_TYPE_BANNER = 2;

    /**
     * 首页分类卡片
     */
    int HOME_MODULE_TYPE_CLASSIFY = 3;

    /**
     * 首页淘客卡片
     */
    int HOME_MODULE_TYPE_TAOKE = 4;

    //获取模板数据的bizCode
    int MATERIAL_BIZ_CODE = 138001;

    //素材版本
    int MATERIAL_VERSION = 202;

    //回调事件延迟执行时间
    long CALL_BACK_DELAY = 500;
}
