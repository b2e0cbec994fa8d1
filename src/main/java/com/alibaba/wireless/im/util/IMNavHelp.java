package com.alibaba.wireless.im.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.wireless.im.ui.friend.IMAddFriendActivity;
import com.alibaba.wireless.im.ui.search.IMSearchShopMessageActivity;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.search.engine.module.ConversationViewMapFts;
import com.taobao.message.search.engine.module.MessageFts;
import com.taobao.message.search.engine.module.MessageSearchModelWap;

import java.util.ArrayList;

/**
 * Navigation to the IM pages, by the URLs the app's route table maps.
 */
public class IMNavHelp {

    /**
     * The message delivery check page.
     */
    public static final String URL_MSG_MONITOR = "https://m.1688.com/page/msg_monitor/index.html";

    /**
     * The page that signs an account out of this device; it reads the account from the "userId" extra.
     */
    public static void goDeleteAccount(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.alibaba.wireless.im.ui.account.IMAccountDeleteActivity");
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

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

    /**
     * Opens the chat with targetId as the account selfId, on the conversation with this code.
     */
    public static void navToChat(Context context, String targetId, String selfId, String conversationCode) {
        Intent intent = new Intent();
        intent.putExtra("targetId", targetId);
        intent.putExtra("selfId", selfId);
        intent.putExtra("conversationCode", conversationCode);
        Nav.from(context).to(Uri.parse(URL_CHAT), intent);
    }

    /**
     * Opens the chat with targetId as the account selfId, with the extras of the link that asked.
     */
    public static void navToChat(Context context, String targetId, String selfId, Bundle extras) {
        navToChatWithoutLogin(context, targetId, selfId, extras);
    }

    /**
     * The quick chat a config asks for ("quickChat"); its own lite page is not in this app, so the
     * chat page opens.
     */
    public static void navToLiteChat(Context context, String targetId, String selfId) {
        navToChat(context, targetId, selfId);
    }

    /**
     * Opens the chat page with the extras a chat link carried (targetId, targetType, bizType ...),
     * without a sign-in step first.
     */
    public static void navToChatWithoutLogin(Context context, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        Nav.from(context).to(Uri.parse(URL_CHAT), intent);
    }

    /**
     * Opens the chat with targetId as the account selfId, with the extras of the link that asked.
     */
    public static void navToChatWithoutLogin(Context context, String targetId, String selfId, Bundle extras) {
        Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putString("selfId", selfId);
        navToChatWithoutLogin(context, bundle);
    }

    /**
     * Opens the chat with one of the platform's own service accounts, by its nick.
     */
    public static void navToOfficialAssistantChat(String nick) {
        Intent intent = new Intent();
        intent.putExtra("targetId", nick);
        intent.putExtra("officialAssistant", true);
        Nav.from(AppUtil.getApplication()).to(Uri.parse(URL_CHAT), intent);
    }

    /**
     * Lists the messages of one conversation that matched a chat history search.
     */
    public static void goConversationMessageList(Context context, String key, MessageSearchModelWap model) {
        ArrayList<String> contents = new ArrayList<>();
        for (MessageFts messageFts : model.getMessageFtsList()) {
            contents.add(messageFts.getContent());
        }
        Intent intent = new Intent(context, IMSearchShopMessageActivity.class);
        intent.putExtra("key_word", key);
        intent.putStringArrayListExtra("conversation_model", contents);
        ConversationViewMapFts conversation = model.getConversationViewMapFts();
        if (conversation != null) {
            intent.putExtra("conversation_head", conversation.getAvatarURL());
            intent.putExtra("conversation_name", conversation.getConversationName());
            intent.putExtra("conversation_code", conversation.getConvCode());
            intent.putExtra("conversation_userid", conversation.getTargetId());
        }
        context.startActivity(intent);
    }

    /**
     * Opens the page of one of the seller's sub-accounts.
     */
    public static void startActivityToSubAccount(Context context, String userId, String loginId) {
        MsgNavUtil.startActivityToSubAccount(context, userId, loginId);
    }

    /**
     * The friend detail page (the route table maps it to the friend detail screen).
     */
    public static final String URL_FRIEND_DETAIL = "http://wangwang.m.1688.com/contact/detail.html";

    /**
     * Opens the detail page of the chat's other side, with the account and conversation it came
     * from.
     */
    public static void goFriendDetail(Context context, String targetNick, String targetId, String identity,
                                      String conversationCode) {
        Intent intent = new Intent();
        intent.putExtra("targetNick", targetNick);
        intent.putExtra("targetId", targetId);
        intent.putExtra("identifier", identity);
        intent.putExtra("conversation_code", conversationCode);
        Nav.from(context).to(Uri.parse(URL_FRIEND_DETAIL), intent);
    }

    /**
     * Opens the detail page of a user named by its id (its site domain and login id).
     */
    public static void goFriendDetail(Context context, String targetNick) {
        goFriendDetail(context, targetNick, null);
    }

    /**
     * Opens the detail page of a user outside a conversation.
     */
    public static void goFriendDetail(Context context, String targetNick, String targetId) {
        goFriendDetail(context, targetNick, targetId, null, null);
    }

    /**
     * Opens the manual add-friend page (no user given: the page searches by login id).
     */
    public static void goToAddFriend(Context context) {
        context.startActivity(new Intent(context, IMAddFriendActivity.class));
    }

    /**
     * Lists every conversation whose messages matched a chat history search for the key.
     */
    public static void goConversationMoreSearch(Context context, String key) {
        Intent intent = new Intent();
        // The page is named by its class name: it is declared in the manifest, and belongs to
        // the search engine.
        intent.setClassName(context, "com.alibaba.wireless.im.ui.search.IMChatHistorySearchDetailActivity");
        intent.putExtra("key_word", key);
        context.startActivity(intent);
    }

    /**
     * The chat history search page, opened empty.
     */
    public static void goSearchChatHistory(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.alibaba.wireless.im.ui.search.IMChatHistorySearchDetailActivity");
        context.startActivity(intent);
    }

    public static void goSearchContact(Context context) {
        goSearchContact(context, null);
    }

    /**
     * The contact search page, with the key already typed when there is one. It is named by its
     * class name: it belongs to the contact service.
     */
    public static void goSearchContact(Context context, String key) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.alibaba.wireless.im.ui.search.IMContactSearchDetailActivity");
        if (key != null) {
            intent.putExtra("key_word", key);
        }
        context.startActivity(intent);
    }
}
