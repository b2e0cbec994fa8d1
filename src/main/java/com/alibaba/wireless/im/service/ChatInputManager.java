package com.alibaba.wireless.im.service;

import com.alibaba.wireless.im.ui.chat.input.ChatInputProviderImpl;
import com.alibaba.wireless.im.ui.chat.input.ChatPanelConstants;
import com.alibaba.wireless.seller.R;

/**
 * The seller's own items of the chat input area, added once to every chat's extend panel.
 */
public class ChatInputManager {

    private static final ChatInputManager INSTANCE = new ChatInputManager();

    private boolean panelAdded;

    public static ChatInputManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the quick phrase item (its clicks are handled by the reply feature) to the extend panel.
     */
    public synchronized void addInputPanel() {
        if (panelAdded) {
            return;
        }
        ChatInputProviderImpl.addPanel(ChatInputProviderImpl.getPanelItem(ChatPanelConstants.ACTION_NAME_QUICK,
                "快捷短语", R.drawable.chat_text_icon));
        panelAdded = true;
    }
}
