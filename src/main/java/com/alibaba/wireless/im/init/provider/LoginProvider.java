package com.alibaba.wireless.im.init.provider;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.kit.provider.AppLoginStateProvider;

/**
 * The app's sign-in state for the message SDK, from the member service.
 */
public class LoginProvider implements AppLoginStateProvider {

    @Override
    public boolean isLogin() {
        return AliMemberHelper.getService().isLogin();
    }

    @Override
    public String getUserId() {
        return AliMemberHelper.getService().getUserId();
    }
}
