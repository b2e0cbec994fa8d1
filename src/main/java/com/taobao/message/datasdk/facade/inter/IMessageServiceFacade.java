/*
 * Declares the message operations of one account and channel: send, read a page, update, and
 * listen to events. Each call takes a context map of extra options and reports through a
 * DataCallback.
 */
package com.taobao.message.datasdk.facade.inter;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.MessageService;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.FetchType;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageResult;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageUpdateData;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import java.util.List;
import java.util.Map;

/**
 * The message service of one account and channel: it sends messages and tells its listeners about
 * arriving, sent and changed messages.
 */
public interface IMessageServiceFacade {

    void addEventListener(MessageService.EventListener listener);

    void removeEventListener(MessageService.EventListener listener);

    /**
     * Takes SendMessageModel items, such as those SendMessageBuilder makes, and answers with the
     * resulting Message list.
     */
    void sendMessages(List<SendMessageModel> models, Map<String, Object> context, DataCallback<List<Message>> callback);

    /**
     * Takes the same models and callback type as sendMessages.
     */
    void sendLocalMessages(List<SendMessageModel> models, Map<String, Object> context, DataCallback<List<Message>> callback);

    /**
     * Pages a conversation's messages. cursor is the message to read from, fetchType sets how the
     * page relates to it, and count is the page size.
     */
    void listMessageByConversationCode(String conversationCode, Message cursor, int count, FetchType fetchType, Map<String, Object> context, DataCallback<MessageResult> callback);

    /**
     * Answers with a list of MessageUpdateData, the same type it was given.
     */
    void updateMessage(List<MessageUpdateData> data, Map<String, Object> context, DataCallback<List<MessageUpdateData>> callback);
}
