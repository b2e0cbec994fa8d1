package com.alibaba.wireless.nav.pojo;

/**
 * A "domConf" entry: a domain and whether its pages need sign-in.
 */
public class DomainInfo {
    private String domain;
    private boolean isLogin;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
