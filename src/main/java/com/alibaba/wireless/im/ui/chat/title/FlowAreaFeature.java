package com.alibaba.wireless.im.ui.chat.title;

import com.taobao.message.chat.component.chat.ChatBizFeature;

/**
 * Chat feature the IM start adds to every business chat page for the flow area under the chat
 * title. It adds nothing to the base feature's behaviour.
 */
public class FlowAreaFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.flowArea";

    @Override
    public String getName() {
        return NAME;
    }
}
