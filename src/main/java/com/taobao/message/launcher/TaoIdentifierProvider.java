package com.taobao.message.launcher;

import com.alibaba.wireless.user.AliMemberHelper;

/**
 * The identifier under which the message SDK keeps an account's services: the account's user id.
 */
public class TaoIdentifierProvider {

    public static String getIdentifier(String userId) {
        return userId == null ? "" : userId;
    }

    /**
     * The identifier of the account signed in to the app.
     */
    public static String getIdentifier() {
        return getIdentifier(AliMemberHelper.getService().getUserId());
    }
}
