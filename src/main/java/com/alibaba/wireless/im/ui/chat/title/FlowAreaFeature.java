package com.alibaba.wireless.im.ui.chat.title;

import com.taobao.message.chat.component.chat.ChatBizFeature;

/**
 * Chat feature the IM start adds to every business chat page for the flow area under the chat
 * title. No file of the app tells what it does beyond its mount, so it keeps the base feature's
 * behaviour.
 */
public class FlowAreaFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.flowArea";

    @Override
    public String getName() {
        return NAME;
    }
}
