/*
 * Most fields have only getters, so Java code can change just the target id, display name, avatar
 * URL and ext info after the native side fills it. Serializing a group succeeds only when its
 * Target objects, lists and map are themselves serializable.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A group as the message SDK hands it over (filled by the native side); it travels in intents
 * (the "group" extra of the QR join page), so it is serializable.
 */
public class Group implements Serializable {

    private String groupType;
    private String bizType;
    private GroupContent content;
    /**
     * Owner, members and linked groups are held as targets, not as full objects; any of them is
     * null while left unfilled.
     */
    private Target owner;
    private List<Target> members;
    private List<Target> linkGroups;
    private boolean isDeleted;
    private String targetId;
    private String displayName;
    private String avatarURL;
    private long modifyTime;
    private long serverTime;
    /**
     * Null until set; getExtInfo hands back this map itself, so changes through it change the
     * group.
     */
    private Map<String, String> extInfo;

    public String getGroupType() {
        return groupType;
    }

    public String getBizType() {
        return bizType;
    }

    public GroupContent getContent() {
        return content;
    }

    public Target getOwner() {
        return owner;
    }

    public List<Target> getMembers() {
        return members;
    }

    public List<Target> getLinkGroups() {
        return linkGroups;
    }

    /**
     * The getter keeps the field's name, so it is getIsDeleted rather than isDeleted.
     */
    public boolean getIsDeleted() {
        return isDeleted;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }
}
