package com.taobao.message.chat.component.composeinput.dynamic;

import com.taobao.message.chat.component.composeinput.config.ChatInputProvider;

/**
 * Holds the chat input provider that the open chat page set up for its input area.
 */
public class ChatConfigManager {

    private static final ChatConfigManager INSTANCE = new ChatConfigManager();

    private ChatInputProvider chatInputProvider;

    public static ChatConfigManager getInstance() {
        return INSTANCE;
    }

    public void setChatInputProvider(ChatInputProvider chatInputProvider) {
        this.chatInputProvider = chatInputProvider;
    }

    public ChatInputProvider getChatInputProvider() {
        return chatInputProvider;
    }
}
