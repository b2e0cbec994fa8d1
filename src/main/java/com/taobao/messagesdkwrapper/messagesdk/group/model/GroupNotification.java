/*
 * Two notification settings, Notify (1) and Mute (2); fromValue turns a stored int back into a
 * setting and treats any other value as Notify.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

// 通知状态
public enum GroupNotification {
    Notify(1),
    Mute(2);

    private final int value;

    GroupNotification(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GroupNotification fromValue(int value) {
        for (GroupNotification type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Notify;
    }
}
