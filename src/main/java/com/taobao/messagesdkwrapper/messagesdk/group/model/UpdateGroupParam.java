package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Group update parameter class
 */
public class UpdateGroupParam {
    // Group ID
    public long groupId = 0;
    // Group name
    public String name = "";
    // URL of the group avatar
    public String avatarUrl = "";

    /**
     * name and avatarUrl default to empty strings and are quoted in the output.
     */
    @Override
    public String toString() {
        return "UpdateGroupParam{" +
                "groupId=" + groupId +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
