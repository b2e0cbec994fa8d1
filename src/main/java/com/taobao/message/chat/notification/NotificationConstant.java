package com.taobao.message.chat.notification;

/**
 * Names shared by the message notifications. The pages are the message centre's declared url.
 */
public class NotificationConstant {

    /** Extra of the notification's intent holding the conversation as JSON. */
    public static final String ACTION_EXTRA_JUMP_CONVERSATION = "jumpConversation";

    /** Where a tap on a system notification leads: the message centre (its declared url). */
    public static final String URL_NOTIFY_JUMP = "http://newwangwang.m.1688.com/msg";

    /** Where an in-app banner without a conversation leads: the message centre (its declared url). */
    public static final String NAV_URL_MSG_CENTER_CATEGORY = "http://newwangwang.m.1688.com/msg";

    /** Broadcast sent when a message notification is swiped away. */
    public static final String ACTION_ACCS_MSG = "com.alibaba.wireless.intent.action.MSG_NOTIFY_DELETE";
}
