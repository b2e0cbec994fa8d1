/*
 * Groups what a conversation shows: its name, its head image URL, an unread count and a
 * MessageSummary of the last message, each read and written through a plain accessor.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model;

/**
 * Model of the message SDK, filled by the native side or by the app.
 */
public class ConversationContent implements java.io.Serializable {

    private String conversationName;
    private String headUrl;
    /**
     * Starts at 0; the setter stores any int, a negative one included, because nothing here checks
     * the count.
     */
    private int unReadNumber;
    private MessageSummary lastMessageSummary;

    public ConversationContent() {
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getUnReadNumber() {
        return unReadNumber;
    }

    public void setUnReadNumber(int unReadNumber) {
        this.unReadNumber = unReadNumber;
    }

    public MessageSummary getLastMessageSummary() {
        return lastMessageSummary;
    }

    public void setLastMessageSummary(MessageSummary lastMessageSummary) {
        this.lastMessageSummary = lastMessageSummary;
    }

    /**
     * The last-message summary prints through MessageSummary.toString, or as "null" when none is
     * set.
     */
    @Override
    public String toString() {
        return "ConversationContent{" +
                "conversationName=" + conversationName +
                ", headUrl=" + headUrl +
                ", unReadNumber=" + unReadNumber +
                ", lastMessageSummary=" + lastMessageSummary +
                "}";
    }
}
