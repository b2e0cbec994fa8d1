/*
 * Integer codes, 1 to 3, for list events: an item click, an item long click, and a manual refresh
 * of the list.
 */
package com.taobao.message.groupchat.component.groupjoin.grid;

import com.alibaba.wireless.depdog.Dog;

public class ListItemEvent {
    public static final int ON_ITEM_CLICK_EVENT = 1;
    public static final int ON_ITEM_LONG_CLICK_EVENT = 2;
    public static final int ON_LIST_MANUAL_REFRESH = 3;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }
}
