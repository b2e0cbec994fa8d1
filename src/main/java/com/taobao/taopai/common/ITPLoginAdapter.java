/*
 * Declares reading the signed-in user's id and starting a login.
 */
package com.taobao.taopai.common;

public interface ITPLoginAdapter {
    String getUserId();

    void login();
}
