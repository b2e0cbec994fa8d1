package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Group update notification class
 */
public class NtfGroupUpdate {
    // Group information
    public GroupInfo groupInfo = new GroupInfo();
    // Update type (can be empty)
    public String updateType = "";

    /**
     * updateType may be empty, and groupInfo is printed through its own toString.
     */
    @Override
    public String toString() {
        return "NtfGroupUpdate{" +
                "groupInfo=" + groupInfo +
                ", updateType='" + updateType + '\'' +
                '}';
    }
}
