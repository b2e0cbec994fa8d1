/*
 * Pairs one matching message with its conversation for goods search. listGoodsComposeProfileData
 * skips entries whose conversation is null and wraps the message in a one-element list keyed by
 * the conversation.
 */
package com.taobao.message.search.engine.module;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class GoodsSearchModelWap implements Serializable {
   private ConversationViewMapFts conversationViewMapFts;
   private MessageFts messageFts;

    static {
        Dog.watch(171, "com.taobao.android:search_sdk");
    }

    public ConversationViewMapFts getConversationViewMapFts() {
        return conversationViewMapFts;
    }

    public void setConversationViewMapFts(ConversationViewMapFts conversationViewMapFts) {
        this.conversationViewMapFts = conversationViewMapFts;
    }

    public MessageFts getMessageFts() {
        return messageFts;
    }

    public void setMessageFts(MessageFts messageFts) {
        this.messageFts = messageFts;
    }

}
