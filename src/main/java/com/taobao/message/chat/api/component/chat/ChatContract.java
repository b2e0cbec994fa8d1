package com.taobao.message.chat.api.component.chat;

import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.api.component.messageflow.MessageFlowContract;

/**
 * Contract of the chat component: the input area and the message flow of one conversation.
 */
public interface ChatContract {

    interface IChat {
        InputContract.IInput getInputInterface();

        MessageFlowContract.IMessageFlow getMessageFlowInterface();
    }
}
