/*
 * Immutable event that reports whether the user is a member of a group, along with that group's
 * numeric id.
 */
package com.taobao.message.chat.component.group.event;

public class IsInGroupEvent {
    private boolean isInGroup;
    private long groupId;

    public IsInGroupEvent(boolean isInGroup, long groupId){
        this.isInGroup = isInGroup;
        this.groupId = groupId;
    }

    public boolean isInGroup() {
        return isInGroup;
    }

    public long getGroupId(){
        return groupId;
    }
}
