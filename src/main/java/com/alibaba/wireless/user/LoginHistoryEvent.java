/*
 * Carries one account id, which is set in the constructor and afterwards only read.
 */
package com.alibaba.wireless.user;

public class LoginHistoryEvent {

    private String mAccountId;
    public LoginHistoryEvent(String accountId) {
        mAccountId = accountId;
    }
    public String getAccountId() {
        return mAccountId;
    }
}
