/*
 * Serializable data holder for one outgoing message: a conversation code, an int message type, a
 * summary, an originalData map, two extension maps and a list of Target receivers. Fields are
 * filled through the full constructor or the setters. They are read back through getters that
 * return the stored references, so callers share the same map and list instances.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendMessageModel implements Serializable {
    private String conversationCode;
    private int msgType;
    private String summary;
    private Map<String, Object> originalData;
    /**
     * ext, localExt and receivers start as empty collections with the no-argument constructor, but
     * the full constructor and setters can replace them with null.
     */
    private Map<String, Object> ext = new HashMap<>();
    private Map<String, Object> localExt = new HashMap<>();
    private List<Target> receivers = new ArrayList<>();
    public SendMessageModel() {
    }

    /**
     * Stores each argument as given, including null; the argument order puts originalData before
     * summary, unlike the field order.
     */
    public SendMessageModel(String conversationCode, int msgType, Map<String, Object> originalData, String summary, Map<String, Object> ext, Map<String, Object> localExt, List<Target> receivers) {
        this.conversationCode = conversationCode;
        this.msgType = msgType;
        this.originalData = originalData;
        this.summary = summary;
        this.ext = ext;
        this.localExt = localExt;
        this.receivers = receivers;
    }

    public String getConversationCode() {
        return conversationCode;
    }

    public void setConversationCode(String conversationCode) {
        this.conversationCode = conversationCode;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Map<String, Object> getOriginalData() {
        return originalData;
    }

    public void setOriginalData(Map<String, Object> originalData) {
        this.originalData = originalData;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    /**
     * Recreates ext as a new HashMap when it is null, so a key can still be added after
     * setExt(null) or a null constructor argument.
     */
    public void setExtValue(String key, Object value){
        if(ext == null) {
            ext = new HashMap<>();
        }
        ext.put(key, value);
    }

    public Map<String, Object> getLocalExt() {
        return localExt;
    }

    public void setLocalExt(Map<String, Object> localExt) {
        this.localExt = localExt;
    }

    /**
     * Same null recovery as setExtValue, applied to localExt.
     */
    public void setLocalExtValue(String key, Object value){
        if(localExt == null) {
            localExt = new HashMap<>();
        }
        localExt.put(key, value);
    }

    public List<Target> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<Target> receivers) {
        this.receivers = receivers;
    }

    /**
     * Prints only conversationCode, msgType, originalData and summary; ext, localExt and receivers
     * are left out.
     */
    @Override
    public String toString() {
        return "SendMessageModel{" +
                "conversationCode='" + conversationCode + '\'' +
                ", msgType=" + msgType +
                ", originalData='" + originalData + '\'' +
                ", summary=" + summary +
                '}';
    }
}
