/*
 * Action-name strings that identify input-bar and panel items. ChatInputFeature compares these
 * values with bubble event names to decide what a tap does, so changing one changes which branch
 * handles that item.
 */
package com.alibaba.wireless.im.ui.chat.input;

/**
 * 聊天窗口功能点常量定义
 */
public class ChatPanelConstants {
    public static final String ACTION_NAME_QUICK = "kuaijieduanyu";//快捷短语
    public static final String ACTION_NAME_TRANSFORM = "zhuanjie";//转接
    public static final String ACTION_NAME_ORDER_LIST = "order_list";//订单列表
    public static final String ACTION_NAME_FILE = "file";//发送文件
    public static final String ACTION_NAME_GOODS = "shangpin";//发送商品
    public static final String ACTION_ALBUM_SELECT = "album";// 相册选择照片
    public static final String ACTION_NAME_BUSINESS_CARD = "caigoumingpian";//采购名片

    public static final String ACTION_NAME_PHONECHAAT = "phonecall";//语音通话
    public static final String ACTION_NAME_VOICECHAAT = "yuyin";//语音通话
    public static final String ACTION_NAME_VIDEOCHAAT = "shipin";//视频通话
    public static final String ACTION_NAME_TOOLS = "yxtools";//营销工具

    /**
     * Matches the action name of the provider's plus button.
     */
    public static final String ACTION_PLUS = "plus";//加号按钮

    public static final String ACTION_VOICE_STATE_CHANGED = "voice_state_changed";//语音状态已经改变
}
