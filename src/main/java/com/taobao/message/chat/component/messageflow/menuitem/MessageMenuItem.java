package com.taobao.message.chat.component.messageflow.menuitem;

/**
 * One item of a message's long-press menu: its id (the plugin that owns it checks the id of a
 * click), the name shown and its icon's name.
 */
public class MessageMenuItem {

    public int itemId;
    public String name;
    public String icon;
}
