package com.alibaba.ariver.tools.message;

/**
 * Type of a message exchanged with the tools server; its wire form is the "messageType" string.
 */
public enum MessageType {
    HANDSHAKE("handshake"),
    RESOURCE("resource");

    private final String type;

    MessageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Null for an unknown or missing type string.
     */
    public static MessageType stringToMessageType(String type) {
        for (MessageType messageType : values()) {
            if (messageType.type.equals(type)) {
                return messageType;
            }
        }
        return null;
    }
}
