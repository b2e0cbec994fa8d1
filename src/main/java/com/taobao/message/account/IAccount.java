package com.taobao.message.account;

/**
 * A message account set up in the SDK.
 */
public interface IAccount {

    /**
     * The account's display name (its login id).
     */
    String nick();

    /**
     * The account's user id.
     */
    String getUserId();
}
