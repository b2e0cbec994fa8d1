package com.taobao.message.chat.util;

import com.alibaba.wireless.im.util.ChatAccountIdManager;

/**
 * Ids of the chat's accounts.
 */
public class AccountIdUtil {

    /**
     * The platform's own service accounts (from the remote config) are the official ones.
     */
    public static boolean isOfficialUsers(String targetId) {
        return ChatAccountIdManager.getInstance().isBoutiqueUsers(targetId);
    }
}
