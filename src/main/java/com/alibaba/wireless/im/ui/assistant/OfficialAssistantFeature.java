package com.alibaba.wireless.im.ui.assistant;

import com.taobao.message.chat.component.chat.ChatBizFeature;

/**
 * Chat feature the IM start adds to every business chat page for the chat with one of the
 * platform's own service accounts (opened with the "officialAssistant" extra). It adds nothing
 * to the base feature's behaviour.
 */
public class OfficialAssistantFeature extends ChatBizFeature {

    public static final String NAME = "extension.message.chat.officialAssistant";

    @Override
    public String getName() {
        return NAME;
    }
}
