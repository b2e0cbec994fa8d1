/*
 * Holds shared string constants for the video and chat room module: how a room was opened, intent
 * extra keys, broadcast and event names, role and reject-reason values, page URLs, and user-facing
 * notice texts. ChatRoomH5Plugin, for example, uses TYPE_START_CHAT_ROOM to tell which side is the
 * seller, and the send-message action and data key for its local broadcast.
 */
package com.alibaba.wireless.imvideo.core;

import com.alibaba.wireless.depdog.Dog;

public class VideoConstants {

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * Log tag for this module.
     */
    public static final String TAG="IMVideoLogger";

    /**
     * 首页入口
     */
    public static final String TYPE_START_CHAT_ROOM = "start_chat_room";

    /**
     * leme中商机的入口
     */
    public static final String TYPE_ENTER_CHAT_ROOM = "enter_chat_room";

    /**
     * Key for a chat room title value.
     */
    public static final String CHAT_ROOM_TITLE  = "chat_room_title";

    /**
     * Key for a cover image URL value.
     */
    public static final String COVER_URL  = "cover_url";

    /**
     * 通知发送消息
     */

    public static final String CHAT_ROOM_SEND_MESSAGE_ACTION  = "chat_room_send_message_action";

    /**
     * Extra key under which ChatRoomH5Plugin puts the raw sendMessage params; the extra is absent
     * when params were empty.
     */
    public static final String CHAT_ROOM_SEND_MESSAGE_DATA  = "message_data";

    /**
     * 群直播间这里的src
     */
    public static final String MODE_CHAT_ROOM  = "chat_room";


    /**
     * Chat type value for a video call.
     */
    public static final String TYPE_VIDEO      ="video";

    /**
     * Chat type value for an audio call.
     */
    public static final String TYPE_AUDIO      ="audio";

    /**
     * 该值表示视频呼叫，not 进入

     */
    public static final String TYPE_CALL       = "CALL";



    /**
     * 该值表示视频接听

     */
    public static final String TYPE_RECEIVE    = "RECEIVE";

    /**
     * Event name for a connected video call.
     */
    public static final String VIDEO_CALL_CONNECTED = "video_call_connected";


    /**
     * Event name for a user going offline.
     */
    public static final String USER_OFFLINE_EVENT = "user_offline_event";


    /**
     * 大图-》小图
     */
    public static final String TYPE_ZOOM       = "ZOOM";

    /**
     * Extra key for the chat type.
     */
    public static final String EXTRA_CHAT_TYPE = "extra_chat_type";

    /**
     * Event name for ending a video call.
     */
    public static final String END_VIDEO_CALL = "end_video_call";

    /**
     * 参数区
     */
    public static final String EXTRA_TARGET_ID       = "extra_target_user_id";

    /**
     * Extra key for the peer's login id, kept separate from the user id key above.
     */
    public static final String EXTRA_TARGET_LOGIN_ID = "extra_target_login_id";

    /**
     * Extra key for the mode, such as MODE_CHAT_ROOM.
     */
    public static final String EXTRA_MODE            = "extra_mode";

    /**
     * Extra key for the channel id.
     */
    public static final String EXTRA_CHANNEL_ID            = "extra_channel_id";

    /**
     * Camel-case key, unlike most snake-case keys here; the sender and receiver must use the same
     * spelling.
     */
    public static final String EXTRA_VIDEO_CHAT_TYPE = "extraChatType";

    public static final String EXTRA_SENDER_LOGIN_ID = "extraSenderLoginId";

    /**
     * Extra key for the target member id.
     */
    public static final String EXTRA_MEMBER_ID      = "extra_target_member_id";

    /**
     * Extra key for the open type, such as TYPE_START_CHAT_ROOM or TYPE_ENTER_CHAT_ROOM.
     */
    public static final String EXTRA_OPEN_TYPE = "extra_open_type";

    /**
     * Extra key that keeps the open type from before a switch to the small view.
     */
    public static final String EXTRA_ZOOM_ORIGIN_OPEN_TYPE = "extra_original_open_type";

    public static final String EXTRA_VIDEO_CALL_TYPE = "VideoCallType";

    /**
     * Extra key for the not-shunt flag.
     */
    public static final String EXTRA_NOT_SHUNT  ="extra_not_shunt";



    //角色标识，买家
    public static final String ROLE_BUYER="buyer";
    //角色标识，卖家
    public static final String ROLE_SELLER="seller";

    /**
     * Flag name for showing a dialog.
     */
    public static final String SHOW_DIALOG = "show_dialog";
    /**
     * Event name for a shown notice dialog.
     */
    public static final String NOTICE_DIALOG_SHOW = "notice_dialog_show";

    /**
     * Full-screen page URL with scene=inVideoCall in its query, as are the next two.
     */
    public static final String CHAT_PRODDIALOG = "https://show.marketplace.example/zgc/channel/v95ykjg1.html?__pageId__=226002&cms_id=226002&wh_pha=true&__existtitle__=1&scene=inVideoCall&width=fullscreen&height=fullscreen";
    public static final String CHAT_MINIOFFER = "https://show.marketplace.example/zgc/page/z3rohn44.html?__pageId__=146394&cms_id=146394&wh_pha=true&__existtitle__=1&scene=inVideoCall&width=fullscreen&height=fullscreen";
    public static final String CHAT_FACTORYCARDLINK = "https://sale.marketplace.example/sale/zgc/scene/cardbrief.html?__pageId__=230729&cms_id=230729&wh_pha=true&__existtitle__=1&scene=inVideoCall&width=fullscreen&height=fullscreen";

    /**
     * Its URL already ends in a query string with a transparent background color, so further
     * parameters can be appended with "&".
     */
    public static final String CHANGE_CARD_LINK = "https://cybert.m.marketplace.example/findFactory/ifactory/dmxdo0ot7/index.html?__pageId__=1707241&sceneName=pegasus_1707241&pegasus_pageId=1707241&bgColor=00000000";

    //电话事件

    public static final String PHONE_CALL_EVENT = "PHONE_CALL_EVENT";
    /**
     * Event name for headset changes, with HEAD_SET_MSG as its payload key.
     */
    public static final String HEAD_SET_EVENT = "HEAD_SET_EVENT";

    public static final String HEAD_SET_MSG = "HEAD_SET_MSG";

    public static final String TARGET_CAMERA_EVENT = "TARGET_CAMERA_EVENT";

    /**
     * The constant name and its string value differ; code matches on the value.
     */
    public static final String TARGET_CAMERA_MUTE = "TARGET_CAMERA_TYPE";

    /**
     * Event name for the online heartbeat.
     */
    public static final String USER_ONLINE_HEARTBEAT = "user_online_heartbeat";

    /**
     * Event name for a rejected call; REJECT_CALL_EVENT_MSG is its payload key.
     */
    public static final String REJECT_CALL_EVENT = "REJECT_CALL_EVENT";

    public static final String REJECT_CALL_EVENT_MSG = "REJECT_CALL_EVENT_MSG";

    /**
     * Event name for closing the chat room.
     */
    public static final String CLOSE_CHAT_ROOM  = "close_chat_room";


    /**
     * partner 拒绝接听的原因
     */
    public static final String REJECT_NORMAL    ="normal";

    /**
     * Reject reason when the partner is busy.
     */
    public static final String REJECT_BUSY    ="busy";

    /**
     * Reject reason when the partner is busy with a live broadcast.
     */
    public static final String REJECT_BUSY_LIVE    ="busy_live";

    /**
     * User-facing Chinese label for average daily video online hours over the past 30 days.
     */
    public static final String START_TEXT_ONLINE_HOURS    ="近30天早9-晚9，平均每天视频在线时长";

    /**
     * User-facing Chinese label for the number of days with more than two hours online, including
     * the ten-day threshold.
     */
    public static final String START_TEXT_ONLINE_DAYS    ="近30天内，白天在线时长超过2小时的总天数(早9-晚9)；达到10天可进入搜索—筛选厂长在线";

    /**
     * User-facing Chinese notice joined from six bullet lines with "\n" separators.
     */
    public static final String START_TEXT_NOTICE    ="· 每日上线后，找一个买家账号搜索您的工厂名片、测试视频能否正常接通；若无法连线请尽快反馈；\n" +
            "· 请勿在其它移动设备同时登录本账号，将导致前台展示异常；\n"  +
            "· 请勿切后台、锁屏，该类行为将导致前台不再展示，切回后可重新上线；\n" +
            "· 若需要同时开启厂长视频和直播，可用不同账号、不同手机分别登录，切勿使用同一账号；\n"  +
            "· 若遇黑屏 (看不到您自己)、声音问题，说明您的状态已异常，请关闭聊天室重进；\n"  +
            "· 若遇闪退，可能为机型不适配、需尽快反馈，我们会加急修复；";

}
