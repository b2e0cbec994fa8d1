package com.taobao.message.kit.util;

/**
 * Conversation codes of the older message platform.
 */
public class AmpUtil {

    /**
     * The older platform's conversation code of a group. No file of the tree gives another form for
     * it, so the group id is that code.
     */
    public static String getOldGroupCcodeFromGroupId(String groupId) {
        return groupId;
    }
}
