/*
 * Replacement for the remote-business login listener: how a login that a call asked for ended.
 */
package com.taobao.tao.remotebusiness.login;

public interface onLoginListener {

    void onLoginSuccess();

    void onLoginFail();

    void onLoginCancel();
}
