/*
 * Carries one message as plain mutable data: its identity (a MsgCode and a conversation code), the
 * sending and receiving Targets, numeric type, status and time values, text fields, a Reminder and
 * several free-form maps. Besides plain accessors, two helpers add single entries to localExt and
 * viewMap and create the map on first use, and obtain returns a fresh instance.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import java.util.HashMap;
import java.util.Map;

/**
 * Model of the message SDK, filled by the native side or by the app.
 */
public class Message implements java.io.Serializable {

    /**
     * code, sender and receiver are shared references; a setter stores the object itself, not a
     * copy.
     */
    private MsgCode code;
    private String conversationCode;
    private Target sender;
    private Target receiver;
    private int msgType;
    private Map<String, Object> originalData;
    /**
     * sendTime and modifyTime are plain longs that default to 0; the class neither relates nor
     * checks them.
     */
    private long sendTime;
    private long modifyTime;
    private int status;
    private Map<String, Object> ext;
    private Map<String, Object> localExt;
    /**
     * Kept here as an int, while Conversation keeps its channel type as a String.
     */
    private int channelType;
    private String summary;
    private String tag;
    private Reminder reminder;
    /** The data composed for showing the message (sender name, @-ids ...), kept with it. */
    private Map<String, Object> viewMap;

    public Message() {
    }

    public MsgCode getCode() {
        return code;
    }

    public void setCode(MsgCode code) {
        this.code = code;
    }

    public String getConversationCode() {
        return conversationCode;
    }

    public void setConversationCode(String conversationCode) {
        this.conversationCode = conversationCode;
    }

    public Target getSender() {
        return sender;
    }

    public void setSender(Target sender) {
        this.sender = sender;
    }

    public Target getReceiver() {
        return receiver;
    }

    public void setReceiver(Target receiver) {
        this.receiver = receiver;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Map<String, Object> getOriginalData() {
        return originalData;
    }

    public void setOriginalData(Map<String, Object> originalData) {
        this.originalData = originalData;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public Map<String, Object> getLocalExt() {
        return localExt;
    }

    public void setLocalExt(Map<String, Object> localExt) {
        this.localExt = localExt;
    }

    /** Sets one entry of the local ext, which is made when the message has none. */
    public void setLocalExtValue(String key, Object value) {
        // Creating the map lazily lets a message with no local ext take its first entry. A map set
        // earlier through setLocalExt is written into directly, so the caller's map sees the new
        // entry.
        if (localExt == null) {
            localExt = new HashMap<>();
        }
        localExt.put(key, value);
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public void setReminder(Reminder reminder) {
        this.reminder = reminder;
    }

    public Map<String, Object> getViewMap() {
        return viewMap;
    }

    public void setViewMap(Map<String, Object> viewMap) {
        this.viewMap = viewMap;
    }

    /**
     * Works like setLocalExtValue, but for viewMap: a HashMap is made on the first call when none
     * is set; otherwise the existing map takes the entry, replacing any old value under the same
     * key.
     */
    public void setViewMapValue(String key, Object value) {
        if (viewMap == null) {
            viewMap = new java.util.HashMap<>();
        }
        viewMap.put(key, value);
    }

    /**
     * Each call builds a new Message with every field at its default; nothing is pooled or reused.
     */
    public static Message obtain() {
        return new Message();
    }

    /**
     * reminder and viewMap are left out of the string; the other maps print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "Message{" +
                "code=" + code +
                ", conversationCode=" + conversationCode +
                ", sender=" + sender +
                ", receiver=" + receiver +
                ", msgType=" + msgType +
                ", originalData=" + originalData +
                ", sendTime=" + sendTime +
                ", modifyTime=" + modifyTime +
                ", status=" + status +
                ", ext=" + ext +
                ", localExt=" + localExt +
                ", channelType=" + channelType +
                ", summary=" + summary +
                ", tag=" + tag +
                "}";
    }
}
