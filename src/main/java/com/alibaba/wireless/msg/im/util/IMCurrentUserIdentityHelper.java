package com.alibaba.wireless.msg.im.util;

import com.alibaba.wireless.im.service.account.MultiAccountManager;
import com.alibaba.wireless.wangwang.ui2.talking.SharePreferenceHelper;

/**
 * Refreshes the IM's idea of whether the signed-in user is a seller or a buyer.
 */
public class IMCurrentUserIdentityHelper {

    /**
     * Takes the signed-in user's identity as the current type; nothing changes while nobody is
     * signed in.
     */
    public static void checkUserIdentity() {
        Boolean isSeller = SharePreferenceHelper.isSeller();
        if (isSeller != null) {
            MultiAccountManager.getInstance().setCurrentType(isSeller);
        }
    }
}
