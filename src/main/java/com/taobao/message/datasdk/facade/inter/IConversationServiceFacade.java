package com.taobao.message.datasdk.facade.inter;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;

import java.util.List;
import java.util.Map;

/**
 * The conversations of an account and channel as the message SDK keeps them.
 */
public interface IConversationServiceFacade {

    /**
     * The conversations of these codes (those the SDK holds), handed to onData, then onComplete;
     * onError when the lookup fails.
     */
    void listConversationByCCodes(List<String> ccodes, Map<String, Object> context, DataCallback<List<Conversation>> callback);
}
