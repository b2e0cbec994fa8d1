package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Group message code class
 */
public class GroupMsgCode {
    // Message ID
    public long messageId;
    // Client ID
    public String clientId;

    // Constructors
    public GroupMsgCode() {
        this.messageId = 0;
        // messageId 0 with an empty clientId makes a default instance fail isValid.
        this.clientId = "";
    }

    public GroupMsgCode(long messageId, String clientId) {
        this.messageId = messageId;
        this.clientId = clientId;
    }

    /**
     * Check if the message code is valid
     * Valid when messageId or clientId is set
     *
     * @return true if valid, false otherwise
     */
    public boolean isValid() {
        // messageId and clientId cannot both be 0/null/empty
        return !(messageId == 0 && (clientId == null || clientId.isEmpty()));
    }

    @Override
    public String toString() {
        return "GroupMsgCode{" +
                "messageId=" + messageId +
                ", clientId='" + clientId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupMsgCode groupMsgCode = (GroupMsgCode) o;

        // When both sides have a non-empty clientId, clientId alone decides equality, even if the
        // messageIds differ.
        if (clientId != null && !clientId.isEmpty() && groupMsgCode.clientId != null && !groupMsgCode.clientId.isEmpty()) {
            return clientId.equals(groupMsgCode.clientId);
        }

        // Otherwise a zero messageId on either side means not equal. Two codes without IDs differ
        // unless they are the same object.
        if (messageId == 0 || groupMsgCode.messageId == 0) {
            return false;
        }
        return messageId == groupMsgCode.messageId;
    }

    public static Map<String, Integer> linkIdMap = new ConcurrentHashMap<>();
    public static Map<String, Integer> onlyClientIdMap = new ConcurrentHashMap<>();

    /**
     * Equal codes may share only their clientId or only their messageId (the other one missing on
     * one side), so neither field can feed the hash: every code hashes alike and equals decides.
     */
    private int calcHashCode() {
        return 0;
    }

    @Override
    public int hashCode() {
        return calcHashCode();
    }
}
