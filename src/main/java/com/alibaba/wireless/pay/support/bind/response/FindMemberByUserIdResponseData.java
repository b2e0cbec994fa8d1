package com.alibaba.wireless.pay.support.bind.response;

/**
 * The Alipay account bound to the signed-in member; empty when none is bound.
 */
public class FindMemberByUserIdResponseData {

    private String alipayAccount;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public boolean hasBindAlipayAccount() {
        return alipayAccount != null && !alipayAccount.isEmpty();
    }
}
