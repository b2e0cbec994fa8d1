package com.taobao.message.launcher;

/**
 * The account the message SDK is initialised for: user id, login id and the app's account type.
 */
public class UserParam {

    private final String userId;
    private final String loginId;
    private final String accountType;

    public UserParam(String userId, String loginId, String accountType) {
        this.userId = userId;
        this.loginId = loginId;
        this.accountType = accountType;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getAccountType() {
        return accountType;
    }
}
