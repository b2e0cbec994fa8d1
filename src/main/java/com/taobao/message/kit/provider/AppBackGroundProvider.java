package com.taobao.message.kit.provider;

/**
 * Tells the message SDK whether the app is in the background.
 */
public interface AppBackGroundProvider {

    boolean isAppBackGround();
}
