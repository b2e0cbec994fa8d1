package com.taobao.messagesdkwrapper.messagesdk.msg.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A change to one stored message: the message (code, conversation) and the new values by field
 * name (e.g. "ext" with the entries to merge into the message's ext).
 */
public class MessageUpdateData {

    private MsgCode code;
    private String conversationCode;
    private final Map<String, Object> updateValue = new HashMap<>();

    public void setCode(MsgCode code) {
        this.code = code;
    }

    public void setConversationCode(String conversationCode) {
        this.conversationCode = conversationCode;
    }

    public void setUpdateValue(String field, Map<String, Object> value) {
        updateValue.put(field, value);
    }
}
