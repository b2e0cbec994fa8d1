package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Group owner transfer parameter class
 */
public class GroupOwnerTransfer {
    // Group ID
    public long groupId = 0;
    // New owner CBU account LoginId
    public String newOwnerLoginId = "";

    /**
     * newOwnerLoginId is quoted in the output, so the empty default shows as ''.
     */
    @Override
    public String toString() {
        return "GroupOwnerTransfer{" +
                "groupId=" + groupId +
                ", newOwnerLoginId='" + newOwnerLoginId + '\'' +
                '}';
    }
}
