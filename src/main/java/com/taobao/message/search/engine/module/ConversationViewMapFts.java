/*
 * Search record for one conversation: its code, entity type, name, avatar, target, business and
 * tag fields, and last message time, plus inherited highlight ranges. MessageMergeProfileHelper
 * uses these objects as HashMap keys, matched by object identity, and routes entity type "G" to
 * group-member lookups. BaseSearchModel is not Serializable, so the highlight map is not part of
 * the serialized form and is empty again after deserialization.
 */
package com.taobao.message.search.engine.module;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationViewMapFts extends BaseSearchModel implements Serializable{

    private String convCode;
    private String entityType;
    private String conversationName;
    private String avatarURL;
    private String targetType;
    private String targetId;
    private String bizType;
    private String searchTag;
    private String cvsType;
    private String tag;
    private String identifierType;
    private String spell;
    private long lastMessageTime;
    /**
     * There is no setter for this map. Callers fill the map returned by getExtMap, which creates
     * it on first use. ConcurrentHashMap rejects null keys and values, and values must be
     * Serializable for this object to serialize.
     */
    private Map<String, Object> extMap;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    public String getConvCode() {
        return convCode;
    }

    public void setConvCode(String convCode) {
        this.convCode = convCode;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    public String getCvsType() {
        return cvsType;
    }

    public void setCvsType(String cvsType) {
        this.cvsType = cvsType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIdentifierType() {
        return identifierType;
    }

    public void setIdentifierType(String identifierType) {
        this.identifierType = identifierType;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public Map<String, Object> getExtMap() {
        if(extMap == null){
            extMap = new ConcurrentHashMap<>();
        }
        return extMap;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    /**
     * MessageMergeProfileHelper compares this value with "G" to choose between the group-member
     * lookup and the profile lookup.
     */
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
