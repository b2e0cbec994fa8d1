package com.alibaba.wireless.im.util;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;

/**
 * Whether an account is logged in to the IM (the message SDK's "im_bc" login).
 */
public class IMLoginHelp {

    public static boolean isLogin(String userId) {
        return MsgSdkAPI.getInstance().getLoginService(TaoIdentifierProvider.getIdentifier(userId), "im_bc").isLogin();
    }

    /**
     * The account signed in to the app.
     */
    public static boolean isMainAccountLogin() {
        return isLogin(AliMemberHelper.getService().getUserId());
    }
}
