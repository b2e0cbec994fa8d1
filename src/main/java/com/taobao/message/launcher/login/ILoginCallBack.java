package com.taobao.message.launcher.login;

/**
 * The answer to one login call of the message SDK.
 */
public interface ILoginCallBack {

    void onLoginSuccess(Long userId);

    void onLoginError(String errorCode, String errorMessage);
}
