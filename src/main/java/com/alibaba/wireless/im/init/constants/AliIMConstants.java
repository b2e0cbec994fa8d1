/*
 * Holds IM business-type codes, SDK access credentials and the JSON page layout used for the BC
 * chat page. All values are plain static strings; the credential and layout fields are not final,
 * so they can be reassigned at runtime.
 */
package com.alibaba.wireless.im.init.constants;

public class AliIMConstants {

    //-----------------------------IM BIZTYPE--------------------------------
    public static final String BIZTYPE_BC = "11002";
    public static final String BIZTYPE_TAO_CC = "11001";
    public static final String BIZTYPE_TAOBAO_1688 = "11151";
    public static final String BIZTYPE_CC = "11153";
    @Deprecated
    public static final String BIZTYPE_1688B_1688B = "11156";
    public static final String BIZTYPE_ALI = "11155";
    public static final String BIZTYPE_1688_SUBACCOUNT = "11157";
    public static final String DEFAULT_BIZTYPE = "11152";
    public static final String SELF = "-1";
    public static final String CONTACTS = "1";


    //-----------------------------IM 接入--------------------------------
    public static  String ACCESS_KEY = "";
    public static  String ACCESS_SECRET = "";


    //===========================IM 二楼格式==================================
    public static  String VALUE_CHAT_BC = "{\"pageTag\":\"mpm_chat_page\","
            + "\"pageVersion\":100,"
            + "\"userTrack\":{\"pageName\":\"Page_Chat\",\"spm\":\"a262eq.8274978.0.0\"},"
            + "\"layers\":["
            + "{\"bizId\":\"mpm_chat_page_common\",\"name\":\"layer.key.base.common\",\"zIndex\":\"0\",\"bizData\":{\"statusBar\":{\"fontColor\":\"dark\"},\"naviBar\":{}}},"
            + "{\"bizId\":\"mpm_chat_page_chat\",\"name\":\"layer.message.chat.chat\",\"zIndex\":\"1\",\"extensions\":[\"extension.message.chat.showGoodsMsg\",\"extension.message.chat.BCSet\"]}"
            + "]"
            + "}";
}
