package com.taobao.messagesdkwrapper.messagesdk.msg.model;

/**
 * Direction of a paged message read from the cursor: newer or older messages.
 */
public enum FetchType {
    FetchTypeNew(0),
    FetchTypeOld(1);

    private final int value;

    FetchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
