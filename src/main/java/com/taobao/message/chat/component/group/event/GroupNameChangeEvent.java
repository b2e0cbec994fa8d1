package com.taobao.message.chat.component.group.event;

/**
 * Posted when the group's name is changed; the group chat layer shows the new name as its title.
 */
public class GroupNameChangeEvent {

    private final String groupName;

    public GroupNameChangeEvent(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
