/*
 * Search record for one message: ids, conversation target and type, conversation code, message
 * type and time, sender, searchable text, content and an extension map, plus inherited highlight
 * ranges. MessageMergeProfileHelper groups lists of these by conversation before profile
 * composition. The int and long fields are 0 and the strings are null until set.
 */
package com.taobao.message.search.engine.module;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageFts extends BaseSearchModel implements Serializable{
     private String messageId;
     private String convTargetId;
     private String convTargetType;
     private String convEntityType;
     private int convBizType;
     private String ccode;
     private int msgType;
     private long messageTime;
     private String senderId;
     private String searchTag;
     private Map<String, Object> extMap;
     private String searchText;
     private String identityType;
     private String senderTargetType;
     private String clientId;
     private String content;
     /**
      * This sort time is kept as a String, separate from the long messageTime, and neither is
      * derived from the other here.
      */
     private String messageSortTime;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getConvTargetId() {
        return convTargetId;
    }

    public void setConvTargetId(String convTargetId) {
        this.convTargetId = convTargetId;
    }

    public String getConvTargetType() {
        return convTargetType;
    }

    public void setConvTargetType(String convTargetType) {
        this.convTargetType = convTargetType;
    }

    public String getConvEntityType() {
        return convEntityType;
    }

    public void setConvEntityType(String convEntityType) {
        this.convEntityType = convEntityType;
    }

    public int getConvBizType() {
        return convBizType;
    }

    public void setConvBizType(int convBizType) {
        this.convBizType = convBizType;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    /**
     * The map is created on first access. There is no setter, so callers and putExtValue share the
     * same instance.
     */
    public Map<String, Object> getExtMap() {
        if(extMap == null){
            extMap = new ConcurrentHashMap<>();
        }
        return extMap;
    }

    /**
     * The map is created even when nothing is stored. A null or empty key or value is skipped: for
     * example, putExtValue("k", "") leaves the map empty. Skipping null also avoids the exception
     * ConcurrentHashMap throws on null entries.
     */
    public void putExtValue(String key,String value){
        if(extMap == null){
            extMap = new ConcurrentHashMap<>();
        }
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            extMap.put(key,value);
        }
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }



    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getSenderTargetType() {
        return senderTargetType;
    }

    public void setSenderTargetType(String senderTargetType) {
        this.senderTargetType = senderTargetType;
    }


    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageSortTime() {
        return messageSortTime;
    }

    public void setMessageSortTime(String messageSortTime) {
        this.messageSortTime = messageSortTime;
    }

    @Override
    public String toString() {
        // messageId is printed under the label msgCode and ccode under convCode. Content, text and
        // extMap are left out.
        return "MessageFts{" +
                "msgCode=" + messageId +
                ", convCode=" + ccode +
                "senderId=" + senderId +
                "identityType=" + identityType +
                '}';
    }
}
