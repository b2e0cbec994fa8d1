/*
 * Feeds group conversations into conversation aggregation. It passes fetching and pinning to the
 * GroupMessageService singleton, and the remaining hooks do nothing.
 */
package com.alibaba.wireless.im.service.conversation.group;

import com.alibaba.wireless.im.service.conversation.ConversationService;
import com.alibaba.wireless.im.service.conversation.model.ConversationItem;

/**
 * Description: 会话聚合之群消息聚合
 */
public class GroupMessageFetchCallback implements ConversationService.ConversationFetchCallback{

    @Override
    public void onConversationFetch(ConversationService.Callback callback) {
        //获取所有的群会话
        GroupMessageService.getInstance().fetchAllGroupConversation(callback);
    }


    @Override
    public void setConversationTopType(String cCode, boolean isTop, ConversationItem conversationModel) {
        // cCode must parse as a long group id: "12345" becomes 12345L, while a non-numeric code
        // throws NumberFormatException before GroupMessageService is reached.
        GroupMessageService.getInstance().setGroupTop(Long.parseLong(cCode), isTop);
    }

    /**
     * No unread state is cleared for groups here.
     */
    @Override
    public void clearUnreadMessage() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

}
