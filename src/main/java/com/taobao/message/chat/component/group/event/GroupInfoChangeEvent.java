package com.taobao.message.chat.component.group.event;

/**
 * Posted when a group's info changes; carries the group's (new) name.
 */
public class GroupInfoChangeEvent {

    public final String groupName;

    public GroupInfoChangeEvent(String groupName) {
        this.groupName = groupName;
    }
}
