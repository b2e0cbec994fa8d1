package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * A member's role in a group; its value is the role code the group pages compare ("30" the owner,
 * see AtListAdapter).
 */
public enum GroupRole {
    Leader(30);

    private final int value;

    GroupRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
