package com.taobao.taolive.sdk.core.interfaces;

/**
 * Who is signed in, as the live SDK asks for it.
 */
public interface ILoginStrategy {

    String getUserId();

    String getNick();

    String getSid();
}
