/*
 * Identifies a message by two strings, a message id and a client id; they can be set after
 * creation or passed together to the two-argument constructor.
 */
package com.taobao.messagesdkwrapper.messagesdk.msg.model;

/**
 * Model of the message SDK, filled by the native side or by the app.
 */
public class MsgCode implements java.io.Serializable {

    private String messageId;
    private String clientId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public MsgCode() {
    }

    public MsgCode(String messageId, String clientId) {
        this.messageId = messageId;
        this.clientId = clientId;
    }

    /**
     * MsgCode defines no equals or hashCode, so two codes with the same ids are still different
     * objects to a map or a list.
     */
    @Override
    public String toString() {
        return "MsgCode{" +
                "messageId=" + messageId +
                ", clientId=" + clientId +
                "}";
    }
}
