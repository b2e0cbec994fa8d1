/*
 * Starts user login by choosing between one-key phone login and the member service's regular
 * login. login takes the one-key path only when the device has a SIM card and
 * SubAccountLoginManager reports no sub-account login. loginPhone resets any in-progress login
 * flag, enables one-key login on the data provider, and picks a half-page one-key page or an SMS
 * page depending on NetworkUtil.checkEnv.
 */
package com.alibaba.wireless.utils;

import android.os.Bundle;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.utils.NetworkUtil;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BAppProvider;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginStatus;

public class LoginUtil {
    public static final String loginPageUrl = "https://m.1688.com/pass.html";


    public static void login() {
        if (NetworkUtil.hasSimCard(AppUtil.getApplication()) && !SubAccountLoginManager.getInstance()
                .isHasSubAccountLogin()) {
            //走一键登录
            loginPhone();
        } else {
            //走普通登录
            AliMemberHelper.getService().login(true);
        }
    }

    public static void loginPhone() {
        // Clears an in-progress login flag so the call below starts from a reset state.
        if (LoginStatus.isLogining()) {
            LoginStatus.resetLoginFlag();
        }
        Bundle params = new Bundle();
        // The cast assumes the registered data provider is a B2BAppProvider.
        B2BAppProvider b2BAppProvider = (B2BAppProvider) DataProviderFactory.getDataProvider();
        b2BAppProvider.enableOneKeyLogin(true);
        if (NetworkUtil.checkEnv(AppUtil.getApplication())) {
            params.putString("pageLoginType", "halfPageOnekeyLogin");
        } else {
            params.putString("pageLoginType", "pageSmsLogin");
        }
        params.putString("loginSource", "HomeBar");
        Login.login(true, params);
    }

}
