/*
 * Login adapter that reads the user id from the static Login API on every call. It starts a login
 * only when that id is null or empty.
 */
package com.taobao.taopai.embed;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.login4android.api.Login;
import com.taobao.taopai.common.ITPLoginAdapter;

public class TBLoginAdapter implements ITPLoginAdapter {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public TBLoginAdapter() {
        // touches the login library so construction fails when it is absent
        Login.getUserId();
    }

    @Override
    public String getUserId() {
        return Login.getUserId();
    }

    @Override
    public void login() {
        // Once a user is logged in, the id is non-empty and no prompt is shown.
        if (TextUtils.isEmpty(getUserId())) {
            Login.login(true);
        }
    }
}
