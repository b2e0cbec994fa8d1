// Stand-in for the sign-in SDK's controller: opens the sign-in page, signs in with an account and password
// (no account server: the session is made locally and kept by SessionManager), and signs in again
// automatically with the stored login token.
package com.taobao.login4android.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.model.AutoLoginCallback;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.session.SessionManager;

import java.util.UUID;

public class LoginController {

    private static final LoginController INSTANCE = new LoginController();

    public static LoginController getInstance() {
        return INSTANCE;
    }

    public void openLoginPage(Context context) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        LoginStatus.setLogining(true);
        context.startActivity(intent);
    }

    public void userLogin(boolean showUI, boolean fromChangeAccount, Bundle params) {
        Context context = DataProviderFactory.getApplicationContext();
        if (context == null) {
            return;
        }
        if (showUI) {
            openLoginPage(context);
        } else {
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_FAILED);
        }
    }

    /** Signs in with the account and password from the sign-in page; false when either is empty. */
    public boolean loginWithPassword(Context context, String account, String password) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return false;
        }
        LoginStatus.setLogining(false);
        String userId = String.valueOf(UUID.nameUUIDFromBytes(account.getBytes()).getMostSignificantBits() & Long.MAX_VALUE);
        SessionManager.getInstance(context).createSession(userId, account, UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), DataProviderFactory.getDataProvider().getSite());
        LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
        return true;
    }

    public void doAutoLoginWithCallback(String token, String userId, int site, String apiReferer, boolean showUI, AutoLoginCallback callback) {
        Context context = DataProviderFactory.getApplicationContext();
        SessionManager session = context == null ? null : SessionManager.getInstance(context);
        if (session != null && !TextUtils.isEmpty(token) && token.equals(session.getLoginToken()) && TextUtils.equals(userId, session.getUserId())) {
            session.createSession(userId, session.getNick(), UUID.randomUUID().toString(), token, site);
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onBizFail(-1, "login token expired");
        }
    }
}
