/*
 * String keys used by group chat code for page parameters, group update event names and values
 * handed back to a caller.
 */
package com.taobao.message.groupchat.constant;

import com.alibaba.wireless.depdog.Dog;

public class IntentConstant {
    /**
     * 唯一群id
     */
    public static final String QUR_KEY_CVS_ID = "cvsTargetId";
    /**
     * Query keys for the conversation type and page title, read alongside the conversation id
     * above.
     */
    public static final String QUR_KEY_CVS_TYPE = "cvsTargetType";
    public static final String QUR_KEY_PAGE_TITLE = "pageTile";

    /**
     * 业务线标识
     */
    public static final String QUR_KEY_BIZ_TYPE = "componentBiz";
    /**
     * 群更改备注和群名称事件key
     */
    public static final String KEY_GROUP_UPDATE_NAME = "notify.event.group.update.displayName";
    public static final String KEY_GROUP_UPDATE_NICK = "notify.event.group.update.myPetName";

    /**
     * Keys under which a type and name are returned to the caller.
     */
    public static final String KEY_RETURN_TYPE = "key_return_type";
    public static final String KEY_RETURN_NAME = "key_return_name";
    /**
     * 会话相关的key
     */
    public static final String KEY_RETURN_CVS_TYPE = "key_return_cvs_type";
    public static final String KEY_RETURN_CVS_ID = "key_return_cvs_id";

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }
}
