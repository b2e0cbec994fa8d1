package com.taobao.message.chat.notification;

import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a pushed message carries along its notification: the system and SDK context it arrived in,
 * the messages shown, and extra values the notification adds (the jump url). It travels as JSON in
 * the notification's intents.
 */
public class FullLinkPushContext implements Serializable {

    public Map<String, Object> systemContext;
    public Map<String, Object> sdkContext;
    public List<Message> messages;
    public Map<String, Object> extInfo = new HashMap<>();

    public FullLinkPushContext(Map<String, Object> systemContext, Map<String, Object> sdkContext, List<Message> messages) {
        this.systemContext = systemContext;
        this.sdkContext = sdkContext;
        this.messages = messages;
    }
}
