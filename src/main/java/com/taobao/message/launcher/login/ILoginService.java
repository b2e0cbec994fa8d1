package com.taobao.message.launcher.login;

import com.taobao.message.kit.tools.event.EventListener;

/**
 * The login of one account (identifier and type) to the message SDK. Listeners get the events
 * "00001" (logged in), "00003" (login failed, ErrorInfo in arg2) and "000011" (logged out).
 */
public interface ILoginService {

    void registerLoginListener(EventListener listener);

    void login(ILoginCallBack callBack);

    void logout(ILoginCallBack callBack);

    boolean isLogin();
}
