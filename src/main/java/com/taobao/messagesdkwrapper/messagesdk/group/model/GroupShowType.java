/*
 * Hide (1) and Show (2) visibility flags; fromValue returns the matching constant, and an unknown
 * int such as 0 defaults to Show.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

public enum GroupShowType {
    Hide(1),
    Show(2);

    private final int value;

    GroupShowType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GroupShowType fromValue(int value) {
        for (GroupShowType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Show;
    }
}
