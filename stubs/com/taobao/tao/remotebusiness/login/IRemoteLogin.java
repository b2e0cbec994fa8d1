/*
 * Replacement for the remote-business login hook that the app implements to log in for calls
 * that need a session.
 */
package com.taobao.tao.remotebusiness.login;

public interface IRemoteLogin {

    void login(onLoginListener listener, boolean isForce);

    boolean isSessionValid();

    boolean isLogining();

    LoginContext getLoginContext();
}
