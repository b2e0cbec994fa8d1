package com.taobao.message.chat.component.composeinput.config;

import com.taobao.message.chat.component.chatinput.model.ChatInputItemVO;

import java.util.List;

/**
 * Gives the chat input area its items and the items of its extend panel.
 */
public interface ChatInputProvider {

    interface IChatInputProviderListener {
        void onLoad(List<ChatInputItemVO> inputItems, List<ChatInputItemVO> panelItems);
    }

    List<ChatInputItemVO> getChatInputItemList();

    List<ChatInputItemVO> getChatExtendPanelItemList();

    void getChatInputItemList(IChatInputProviderListener listener);
}
