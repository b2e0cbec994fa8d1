package com.alibaba.wireless.config;

/**
 * Look of the sign-in pages that the app chooses: the brand image.
 */
public class LoginUIConfig {

    private int loginBrand;

    public int getLoginBrand() {
        return loginBrand;
    }

    public void setLoginBrand(int loginBrand) {
        this.loginBrand = loginBrand;
    }
}
