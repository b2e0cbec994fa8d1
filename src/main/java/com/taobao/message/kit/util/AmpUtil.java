package com.taobao.message.kit.util;

/**
 * Conversation codes of the older message platform.
 */
public class AmpUtil {

    /**
     * The older platform's conversation code of a group. The app knows no other form for it, so
     * the group id is that code.
     */
    public static String getOldGroupCcodeFromGroupId(String groupId) {
        return groupId;
    }
}
