package com.taobao.message.chat.component.chatinput;

import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a chat input area, in the order they were added: those of the input bar and those
 * of its extend panel (position PANEL).
 */
public class ChatInputConfig {

    private final List<ChatInputItemVO> tools = new ArrayList<>();

    public void addChatInputTool(ChatInputItemVO tool) {
        tools.add(tool);
    }

    public List<ChatInputItemVO> getChatInputTools() {
        return tools;
    }
}
