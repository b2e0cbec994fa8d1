package com.taobao.message.chat.component.chatinput.model;

import com.taobao.message.chat.component.chatinput.view.IChatInputView;

/**
 * One item of the chat input area or its extend panel: its action name, where it stands, the
 * icons of its two states, its titles, its size and the page it opens.
 */
public class ChatInputItemVO {

    public int id;
    public String actionName;
    public IChatInputView.ChatInputPosition position;
    public String iconUrl;
    public String selectedIconUrl;
    public String title;
    public String selectedTitle;
    public int width;
    public int height;
    public String actionUrl;
    /**
     * Whether the item shows the badge of something new.
     */
    public boolean showNewTip;

    public ChatInputItemVO(int id, String actionName, IChatInputView.ChatInputPosition position) {
        this.id = id;
        this.actionName = actionName;
        this.position = position;
    }

    public void setIconUrl(String iconUrl, String selectedIconUrl) {
        this.iconUrl = iconUrl;
        this.selectedIconUrl = selectedIconUrl;
    }

    public void setTitle(String title, String selectedTitle) {
        this.title = title;
        this.selectedTitle = selectedTitle;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
