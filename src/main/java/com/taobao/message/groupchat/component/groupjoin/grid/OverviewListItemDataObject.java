/*
 * One grid cell, either an operation button (type 1) or a member (type 2), carrying its text,
 * image URL, id and an enabled flag.
 */
package com.taobao.message.groupchat.component.groupjoin.grid;

import com.alibaba.wireless.depdog.Dog;

public class OverviewListItemDataObject {
    public static final int TYPE_NORMAL_ITEM = 2;
    public static final int TYPE_OPERATION_ITEM = 1;
    public String content;
    public String description;
    public String headUrl;
    public String id;
    public boolean isValid = true;
    public int type;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }
}
