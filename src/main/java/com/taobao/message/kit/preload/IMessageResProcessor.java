package com.taobao.message.kit.preload;

import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

import java.util.List;
import java.util.Map;

/**
 * A step that works on the messages of a conversation once they are loaded, before they are
 * shown; it hands its result to the callback.
 */
public interface IMessageResProcessor {

    void dealMessageRes(Map<String, Object> processData, Conversation conversation, List<Message> messages, IMessageResCallBack callBack);
}
