package com.taobao.message.chat.component.chatinput.view;

/**
 * The chat input view; its items are placed by position.
 */
public interface IChatInputView {

    enum ChatInputPosition {
        LEFT, RIGHTIN, RIGHT, PANEL
    }
}
