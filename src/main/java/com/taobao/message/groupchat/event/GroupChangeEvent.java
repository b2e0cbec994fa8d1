/*
 * Value object describing a change to a group, built and posted on the event bus by PostGroupEvent
 * for subscribers to read.
 */
package com.taobao.message.groupchat.event;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

import java.util.List;

public class GroupChangeEvent {
    public enum Type{
        OUT_UPDATE,
        UPDATE,
        DELETE,
        DELETE_MEMBER,
        ADD_MEMBER,
        UPDATE_MEMBER
    }
    int size;
    String groupid;
    Type type;
    /**
     * subType and userIds are set only by the four-argument constructor; the two-argument form
     * leaves them null.
     */
    Type subType;
    List<String> userIds;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public GroupChangeEvent(String groupId, @NonNull Type type) {
        this.groupid = groupId;
        this.type = type;
    }

    /**
     * The userId list is stored as given and exposed through the userIds field.
     */
    public GroupChangeEvent(String groupId, List<String> userId,@NonNull Type type, Type subType) {
        this.groupid = groupId;
        this.type = type;
        this.subType = subType;
        userIds = userId;
    }

    public int getSize() {
        return size;
    }

    public String getgroupid() {
        return groupid;
    }

    public Type getType() {
        return type;
    }
}
