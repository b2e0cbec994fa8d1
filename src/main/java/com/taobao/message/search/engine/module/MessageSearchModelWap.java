/*
 * Search result for one conversation: the conversation record, its matching MessageFts list and a
 * message count. listMessageComposeProfileData keys the list by the conversation before profile
 * lookup.
 */
package com.taobao.message.search.engine.module;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class MessageSearchModelWap implements Serializable{
    private ConversationViewMapFts conversationViewMapFts;
    private List<MessageFts> messageFtsList;
    /**
     * The count is set separately and is not derived from messageFtsList in this class, so it can
     * differ from the list size.
     */
    private int messageCount;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public ConversationViewMapFts getConversationViewMapFts() {
        return conversationViewMapFts;
    }

    public void setConversationViewMapFts(ConversationViewMapFts conversationViewMapFts) {
        this.conversationViewMapFts = conversationViewMapFts;
    }

    /**
     * The stored reference is returned as is, so the map built in MessageMergeProfileHelper holds
     * this same list object.
     */
    public List<MessageFts> getMessageFtsList() {
        return messageFtsList;
    }

    public void setMessageFtsList(List<MessageFts> messageFtsList) {
        this.messageFtsList = messageFtsList;
    }

}
