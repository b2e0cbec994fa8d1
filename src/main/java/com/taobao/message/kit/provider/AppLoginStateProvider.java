package com.taobao.message.kit.provider;

/**
 * Tells the message SDK whether the app has a signed-in user and who it is.
 */
public interface AppLoginStateProvider {

    boolean isLogin();

    String getUserId();
}
