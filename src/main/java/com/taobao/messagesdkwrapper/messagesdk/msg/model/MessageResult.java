package com.taobao.messagesdkwrapper.messagesdk.msg.model;

import java.util.List;

/**
 * One page of a conversation's messages as the message service lists them.
 */
public class MessageResult {

    private List<Message> data;

    public List<Message> getData() {
        return data;
    }
}
