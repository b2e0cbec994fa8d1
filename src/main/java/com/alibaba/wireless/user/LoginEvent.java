package com.alibaba.wireless.user;

/**
 * Posted on the event bus when a sign-in ends; a sign-out by the server carries its type.
 */
public class LoginEvent {

    private final LoginStatus loginStatus;
    private final String logoutType;

    public LoginEvent(LoginStatus loginStatus) {
        this(loginStatus, null);
    }

    public LoginEvent(LoginStatus loginStatus, String logoutType) {
        this.loginStatus = loginStatus;
        this.logoutType = logoutType;
    }

    public LoginStatus getLoginStatus() {
        return loginStatus;
    }

    public String getLogoutType() {
        return logoutType;
    }
}
