/*
 * Five message states numbered 1 to 5; fromValue returns Normal for any unmatched int.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

// 消息状态
public enum GroupMessageStatus {
    Normal(1),
    Delete(2),
    Revoke(3),
    Sending(4),
    Failed(5);

    private final int value;

    GroupMessageStatus(int value) {
        this.value = value;
    }

    /**
     * The conversion to Message in GroupMessage uses its own codes, such as Normal as 0, not this
     * value.
     */
    public int getValue() {
        return value;
    }

    public static GroupMessageStatus fromValue(int value) {
        for (GroupMessageStatus type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Normal;
    }
}
