// Stand-in for the sign-in SDK's account-list helper: whether a saved account is the one signed in now.
package com.taobao.login4android.membercenter.account.adapter;

import android.text.TextUtils;

import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.taobao.login4android.Login;

public class AccountHelper {

    public static boolean isCurrentLoginUser(SessionModel account) {
        return account != null && !TextUtils.isEmpty(account.userId) && account.userId.equals(Login.getUserId());
    }
}
