package com.alibaba.wireless.config;

/**
 * Which sign-in page the member service opens: 1 the account SDK's page, 2 the app's own page.
 */
public class LoginConfig {

    public static int loginUI = 1;
}
