package com.alibaba.wireless.login;

import android.app.Activity;

import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.login4android.Login;

/**
 * Sign-in with a Taobao account: through the Taobao app when it supports it, else the sign-in page.
 */
public class TaobaoLogin {

    public void login(Activity activity) {
        if (SsoLogin.isSupportTBSsoV2(activity)) {
            try {
                SsoLogin.launchTao(activity, SsoLogin.getSsoRemoteParam());
                return;
            } catch (SSOException e) {
                e.printStackTrace();
            }
        }
        Login.login(true);
    }
}
