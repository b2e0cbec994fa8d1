package com.alibaba.wireless.im.ui.chat.receive;

import com.taobao.message.chat.component.chat.ChatBizFeature;

/**
 * Chat feature the IM start adds to every business chat page for the ring of messages received in
 * the chat. It adds nothing to the base feature's behaviour.
 */
public class ChatMessageRingFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.messageRing";

    @Override
    public String getName() {
        return NAME;
    }
}
