/*
 * Holds one user's verdict in the can-join result map: canJoin 1 allows joining, and otherwise
 * message and url go to the error callback.
 */
package com.taobao.message.groupchat.compat.shopgroup.mtop.usercanjoin;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GroupUserJoinMessage implements IMTOPDataObject {
    public int canJoin;
    public String url;
    public String message;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
