package com.alibaba.wireless.im.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.nav.Nav;

/**
 * Navigation to the IM pages, by the URLs the app's route table maps.
 */
public class IMNavHelp {

    /**
     * The message delivery check page.
     */
    public static final String URL_MSG_MONITOR = "https://m.1688.com/page/msg_monitor/index.html";

    public static void goWWMsgException(Context context) {
        Nav.from(context).to(Uri.parse(URL_MSG_MONITOR));
    }

    /**
     * The chat page's route; the page reads the other side from the "targetId" extra.
     */
    public static final String URL_CHAT = "http://tb.cn/n/im/dynamic/chat.html";

    /**
     * Opens the chat with targetId as the account selfId.
     */
    public static void navToChat(Context context, String targetId, String selfId) {
        Intent intent = new Intent();
        intent.putExtra("targetId", targetId);
        intent.putExtra("selfId", selfId);
        Nav.from(context).to(Uri.parse(URL_CHAT), intent);
    }

    /**
     * The reception status setting page of an account.
     */
    public static final String URL_STATUS_SETTING = "http://newwangwang.m.1688.com/chat/statusSetting";

    public static void goStatusSetting(Context context, String userId, String loginId) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("loginId", loginId);
        Nav.from(context).to(Uri.parse(URL_STATUS_SETTING), intent);
    }
}
