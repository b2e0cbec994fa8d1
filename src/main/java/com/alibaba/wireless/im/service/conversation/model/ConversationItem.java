/*
 * Holds the data of a single conversation-list row as private fields, each with a plain getter and
 * setter and no checks. Every field accepts null or any number and keeps the Java default (null, 0
 * or false) until it is set. The only logic is in getContent, which falls back to the latest
 * message. With a bean-based JSON mapper the accessor names decide the stored keys, so renaming
 * one, including the spelling positon, changes what is written and read back.
 */
package com.alibaba.wireless.im.service.conversation.model;

import com.alibaba.wireless.im.service.mtop.UserExtInfo;
import com.alibaba.wireless.wangwang.model.TagModel;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageSummary;

import java.util.List;

/**
 * One row of the conversation list. conversationType picks the row view (see
 * ConversationViewFactory); positon other than 0 marks a pinned row. Kept as a plain bean because
 * ConversationListCacheUtil stores the list as JSON.
 */
public class ConversationItem {

    private String conversationCode;
    private int conversationType;
    private String targetId;
    private String selfId;
    private String targetNick;
    private String conversationName;
    private String headPath;
    private String content;
    /**
     * The fallback source for getContent; null here together with a null content makes the row
     * text null.
     */
    private MessageSummary latestMessage;
    private long timestamp;
    /**
     * Any int is accepted, including negative values; nothing here clamps the count.
     */
    private int unReadCount;
    private int remindType;
    /**
     * Spelled positon; the accessors follow this spelling, so a rename must change all three
     * together.
     */
    private int positon;
    private long topTime;
    private boolean noEdge;
    private String displayMode;
    private String orderStatusDesc;
    private boolean orderStatusHighLight;
    /**
     * Null until backend info is attached, so readers check before using it.
     */
    private UserExtInfo userExtInfo;
    /**
     * Null until tags are set; an empty list and null are different states here.
     */
    private List<TagModel> tags;
    private int type;
    private String tagsTime;
    private String targetBizDomain;
    private String targetLoginId;

    public String getConversationCode() {
        return conversationCode;
    }

    public void setConversationCode(String conversationCode) {
        this.conversationCode = conversationCode;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSelfId() {
        return selfId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    /**
     * The row's text; without one, the latest message's summary.
     */
    public String getContent() {
        // Only a null content falls back, so an empty string is returned as it is and hides the
        // latest message's text. Example: content null and a summary with content "hi" returns
        // "hi"; content "" returns "".
        if (content == null && latestMessage != null) {
            return latestMessage.getContent();
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MessageSummary getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageSummary latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public boolean isNoEdge() {
        return noEdge;
    }

    public void setNoEdge(boolean noEdge) {
        this.noEdge = noEdge;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * A boolean getter named with get rather than is; bean introspection still accepts it, so the
     * property stays orderStatusHighLight.
     */
    public boolean getOrderStatusHighLight() {
        return orderStatusHighLight;
    }

    public void setOrderStatusHighLight(boolean orderStatusHighLight) {
        this.orderStatusHighLight = orderStatusHighLight;
    }

    public UserExtInfo getUserExtInfo() {
        return userExtInfo;
    }

    public void setUserExtInfo(UserExtInfo userExtInfo) {
        this.userExtInfo = userExtInfo;
    }

    public List<TagModel> getTags() {
        // Returns the stored list itself, so the caller's changes to it show up in this item.
        return tags;
    }

    public void setTags(List<TagModel> tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTagsTime() {
        return tagsTime;
    }

    public void setTagsTime(String tagsTime) {
        this.tagsTime = tagsTime;
    }

    public String getTargetBizDomain() {
        return targetBizDomain;
    }

    public void setTargetBizDomain(String targetBizDomain) {
        this.targetBizDomain = targetBizDomain;
    }

    public String getTargetLoginId() {
        return targetLoginId;
    }

    public void setTargetLoginId(String targetLoginId) {
        this.targetLoginId = targetLoginId;
    }
}
