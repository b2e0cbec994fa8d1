/*
 * Every field has only a getter, so Java code reads a member but never changes it; the values are
 * filled from outside this class.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.io.Serializable;
import java.util.Map;

/**
 * A member of a group as the message SDK hands it over (filled by the native side).
 */
public class GroupMember implements Serializable {

    /**
     * The group is kept as a Target rather than a Group object.
     */
    private Target group;
    private String displayName;
    private String nickName;
    /**
     * The role is kept as text, so matching it against GroupRole.getValue needs the number as a
     * string, such as "30" for Leader.
     */
    private String groupRole;
    private String checkInType;
    private boolean isInGroup;
    private String targetId;
    private String accountType;
    private String avatarURL;
    private long modifyTime;
    private long serverTime;
    /**
     * getExtInfo returns this map itself, not a copy; null while unset.
     */
    private Map<String, String> extInfo;

    public Target getGroup() {
        return group;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public String getCheckInType() {
        return checkInType;
    }

    public boolean getIsInGroup() {
        return isInGroup;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getAccountType() {
        return accountType;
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
}
