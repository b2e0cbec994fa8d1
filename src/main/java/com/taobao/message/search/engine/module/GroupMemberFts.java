/*
 * Search record for one group member: target and group ids, avatar, display name, nick, relation
 * name, an extension map and inherited highlight ranges. As in the other records, highlight ranges
 * from the non-serializable BaseSearchModel are not part of the serialized form.
 */
package com.taobao.message.search.engine.module;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GroupMemberFts extends BaseSearchModel implements Serializable{
    private String targetId;
    private String groupId;
    private String avatarURL;
    private String searchTag;
    private String targetTpe;
    private String displayName;
    /**
     * The map is created on first getExtMap call. setExtMap may replace it, and if it stores null,
     * the next getter call creates a new empty ConcurrentHashMap, which rejects null keys and
     * values.
     */
    private Map<String, Object> extMap;

    private String nick;
    private String relationName;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    public String getTargetTpe() {
        return targetTpe;
    }

    public void setTargetTpe(String targetTpe) {
        this.targetTpe = targetTpe;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Map<String, Object> getExtMap() {
        if (extMap == null) {
            extMap = new ConcurrentHashMap<>();
        }
        return extMap;
    }

    public void setExtMap(Map<String, Object> extMap) {
        this.extMap = extMap;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
