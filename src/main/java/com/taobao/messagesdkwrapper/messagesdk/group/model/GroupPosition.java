/*
 * Two group positions, PosNormal (1) and Top (2); fromValue scans the constants for a match, and
 * any unmatched int such as 0 becomes PosNormal.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

public enum GroupPosition {
    PosNormal(1),
    Top(2);

    private final int value;

    GroupPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GroupPosition fromValue(int value) {
        for (GroupPosition type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return PosNormal;
    }
}
