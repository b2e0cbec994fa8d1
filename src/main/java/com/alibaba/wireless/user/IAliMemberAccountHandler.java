package com.alibaba.wireless.user;

import android.content.Intent;

/**
 * Called before and after the account broadcasts (sign-in, sign-out ...) are handled.
 */
public interface IAliMemberAccountHandler {

    void before(String action, Intent intent);

    void after(String action, Intent intent);
}
