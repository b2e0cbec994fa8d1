package com.taobao.message.chat.message;

/**
 * Sends messages into one conversation of an account (identity) and data source.
 */
public class MessageSender {

    private final int bizType;
    private final String conversationCode;
    private final String identity;
    private final String dataSource;

    public MessageSender(int bizType, String conversationCode, String identity, String dataSource) {
        this.bizType = bizType;
        this.conversationCode = conversationCode;
        this.identity = identity;
        this.dataSource = dataSource;
    }
}
