package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Group message recall parameters
 */
public class RevokeMessageParam {
    // Group ID
    public long groupId = 0;
    // Message ID
    public long messageId = 0;
    // Business type (default "cbu_group_msg_recall_client_v1")
    public String bizType = "cbu_group_msg_recall_client_v1";

    /**
     * bizType keeps its fixed default unless a caller replaces it, and it is printed quoted.
     */
    @Override
    public String toString() {
        return "RevokeMessageParam{" +
                "groupId=" + groupId +
                ", messageId=" + messageId +
                ", bizType='" + bizType + '\'' +
                '}';
    }
}
