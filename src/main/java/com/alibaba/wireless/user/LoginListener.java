package com.alibaba.wireless.user;

/**
 * Told how a sign-in ended. isOnlyCallback: the listener only wants the callback and is dropped
 * after it.
 */
public interface LoginListener {

    void success();

    void failured();

    void cancel();

    void weedout();

    boolean isOnlyCallback();
}
