/*
 * Carries one conversation as plain mutable data: scalar state, a nested ConversationContent for
 * what is shown, a ConversationIdentifier for which conversation it is, and several free-form
 * maps. Each getter and setter reads or writes its field directly, with no checks or copies, and
 * toString prints every field except viewMap.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model;

import java.util.Map;

/**
 * Model of the message SDK, filled by the native side or by the app.
 */
public class Conversation implements java.io.Serializable {

    private String conversationCode;
    private String channelType;
    private int status;
    private int remindType;
    private int position;
    /**
     * Each map field is kept by reference: a map passed to its setter and later changed by the
     * caller changes this conversation too, and the getter hands back that same map.
     */
    private Map<String, Object> ext;
    /**
     * Defaults to 0 until set; this class neither sorts nor compares conversations by it.
     */
    private long orderTime;
    private ConversationContent conversationContent;
    /**
     * The identifier is shared, not copied, so a change made to it through another holder shows
     * here as well.
     */
    private ConversationIdentifier conversationIdentifier;
    private Map<String, Object> utags;
    private Map<String, Object> localExt;
    /** The data composed for showing the conversation (displayName, avatarURL ...). */
    private Map<String, Object> viewMap;

    /**
     * Leaves every field at its Java default: null for references and 0 for the numbers.
     */
    public Conversation() {
    }

    public String getConversationCode() {
        return conversationCode;
    }

    public void setConversationCode(String conversationCode) {
        this.conversationCode = conversationCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public ConversationContent getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(ConversationContent conversationContent) {
        this.conversationContent = conversationContent;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return conversationIdentifier;
    }

    public void setConversationIdentifier(ConversationIdentifier conversationIdentifier) {
        this.conversationIdentifier = conversationIdentifier;
    }

    public Map<String, Object> getUtags() {
        return utags;
    }

    public void setUtags(Map<String, Object> utags) {
        this.utags = utags;
    }

    public Map<String, Object> getLocalExt() {
        return localExt;
    }

    public void setLocalExt(Map<String, Object> localExt) {
        this.localExt = localExt;
    }

    public Map<String, Object> getViewMap() {
        return viewMap;
    }

    public void setViewMap(Map<String, Object> viewMap) {
        this.viewMap = viewMap;
    }

    /**
     * viewMap is left out of the string; nested objects print through their own toString, and a
     * null field prints as "null".
     */
    @Override
    public String toString() {
        return "Conversation{" +
                "conversationCode=" + conversationCode +
                ", channelType=" + channelType +
                ", status=" + status +
                ", remindType=" + remindType +
                ", position=" + position +
                ", ext=" + ext +
                ", orderTime=" + orderTime +
                ", conversationContent=" + conversationContent +
                ", conversationIdentifier=" + conversationIdentifier +
                ", utags=" + utags +
                ", localExt=" + localExt +
                "}";
    }
}
