package com.alibaba.wireless.login;

import com.alibaba.wireless.common.user.mobile.data.b2b.B2BCallback;
import com.alibaba.wireless.user.LoginListener;
import com.taobao.login4android.Login;

/**
 * Sign-in with a marketplace account: shows the sign-in page; the listener, when given, hears the result.
 */
public class AlibabaLogin {

    public void login(LoginListener listener) {
        if (listener != null) {
            B2BCallback.getInstance().addLoginListener(listener);
        }
        Login.login(true);
    }
}
