package com.taobao.message.chat.component.composeinput.config;

import com.taobao.message.chat.component.composeinput.dynamic.ChatConfigManager;

/**
 * Where the chat input areas get their item provider: the one the open chat page set up on the
 * chat config manager.
 */
public class ChatInputConfigManager {

    private static final ChatInputConfigManager INSTANCE = new ChatInputConfigManager();

    public static ChatInputConfigManager getInstance() {
        return INSTANCE;
    }

    public ChatInputProvider getChatInputProvider() {
        return ChatConfigManager.getInstance().getChatInputProvider();
    }
}
