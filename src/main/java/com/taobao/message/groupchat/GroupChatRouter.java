/*
 * Holds route addresses for group pages as public string constants. Reading them does not
 * initialize the class, because compile-time constants are inlined, so the static block runs only
 * on some other first use.
 */
package com.taobao.message.groupchat;

import com.alibaba.wireless.depdog.Dog;

public class GroupChatRouter {

    public static final String ROUTE_URL_CHAT_MEMBER_LIST = "https://tb.cn/n/im/group/chat_member_list";

    public static final String ROUTE_URL_GROUP_SUB_LIST = "http://tb.cn/n/im/group/group_sub_list";
    public static final String ROUTE_URL_GROUP_MEMBER_EDIT = "http://tb.cn/n/im/group/member_edit";
    /**
     * 群列表页面
     */
    public static final String ROUTE_URL_GROUP_LIST = "http://tb.cn/n/im/group/group_list";
    public static final String ROUTE_URL_GROUP_AT = "http://m.taobao.com/n/im/group/group_at";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }
}
