/*
 * An IMessageResProcessor calls onMessageResResult with the process data, the conversation and the
 * messages once its step is done.
 */
package com.taobao.message.kit.preload;

import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.List;
import java.util.Map;

/**
 * Takes what a message processor hands on.
 */
public interface IMessageResCallBack {

    void onMessageResResult(Map<String, Object> processData, Conversation conversation, List<Message> messages);
}
