package com.taobao.message.groupchat.util;

/**
 * Account ids of group members as the group requests name them.
 */
public class GroupAccountUtil {

    /**
     * The account id of a user of the given account type, in the "id#type" form the message SDK
     * keys its accounts by (as in "userId#8" of the group message sender); null without a user id.
     */
    public static String userIdAndTypeToAccountId(String userId, String type) {
        if (userId == null || userId.length() == 0) {
            return null;
        }
        return userId + "#" + type;
    }
}
