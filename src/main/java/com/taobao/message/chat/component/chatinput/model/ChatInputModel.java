package com.taobao.message.chat.component.chatinput.model;

import android.text.TextUtils;

import com.taobao.message.chat.component.chatinput.ChatInputConfig;
import com.taobao.message.chat.component.chatinput.view.IChatInputView;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a chat input area: those of the input bar and those of the extend panel (position
 * PANEL), in their order.
 */
public class ChatInputModel {

    private final List<ChatInputItemVO> items = new ArrayList<>();

    public void updateConfig(ChatInputConfig config) {
        items.clear();
        items.addAll(config.getChatInputTools());
    }

    public void addChatInputItem(ChatInputItemVO item) {
        items.add(item);
    }

    /**
     * Removes the first item of that action; null when there is none.
     */
    public ChatInputItemVO removeChatInputItem(String actionName) {
        for (ChatInputItemVO item : items) {
            if (TextUtils.equals(item.actionName, actionName)) {
                items.remove(item);
                return item;
            }
        }
        return null;
    }

    public boolean containsChatInputItem(String actionName) {
        for (ChatInputItemVO item : items) {
            if (TextUtils.equals(item.actionName, actionName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The items of the input bar.
     */
    public List<ChatInputItemVO> loadInputData() {
        List<ChatInputItemVO> result = new ArrayList<>();
        for (ChatInputItemVO item : items) {
            if (item.position != IChatInputView.ChatInputPosition.PANEL) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The items of the extend panel.
     */
    public List<ChatInputItemVO> loadPanelData() {
        List<ChatInputItemVO> result = new ArrayList<>();
        for (ChatInputItemVO item : items) {
            if (item.position == IChatInputView.ChatInputPosition.PANEL) {
                result.add(item);
            }
        }
        return result;
    }
}
