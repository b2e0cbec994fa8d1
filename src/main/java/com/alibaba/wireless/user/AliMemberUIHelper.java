package com.alibaba.wireless.user;

import com.alibaba.wireless.config.LoginUIConfig;

/**
 * Holds the look of the sign-in pages that the app configures at start.
 */
public class AliMemberUIHelper {

    private static final AliMemberUIHelper sInstance = new AliMemberUIHelper();

    private LoginUIConfig mUIConfig;

    public static AliMemberUIHelper getInstance() {
        return sInstance;
    }

    public void configUI(LoginUIConfig config) {
        mUIConfig = config;
    }

    public LoginUIConfig getUIConfig() {
        return mUIConfig;
    }
}
