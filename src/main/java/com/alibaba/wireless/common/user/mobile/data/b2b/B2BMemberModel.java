/*
 * Plain mutable holder for one member's id, login id, company name, mobile and email. Every field
 * has a getter and a setter with no checks or conversion.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

/**
 * The marketplace member of the signed-in account, read from the session's "1688ext" JSON.
 */
public class B2BMemberModel {

    /**
     * All five fields stay null until their setter is called, so callers must handle null for any
     * value that was never supplied.
     */
    private String memberId;
    private String loginId;
    private String companyName;
    private String mobile;
    private String email;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
