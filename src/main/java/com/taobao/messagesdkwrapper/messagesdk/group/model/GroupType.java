/*
 * Group kinds, each with a numeric code; BusinessGroup, the only one, is 1.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

public enum GroupType {
    BusinessGroup(1);

    private final int value;

    GroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
