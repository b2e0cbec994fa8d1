// Stand-in for the sign-in SDK's controller: opens the sign-in page, signs in with an account and password
// (no account server: the session is made locally, kept by SessionManager and saved in the account history),
// and signs in again automatically with a stored login token.
package com.taobao.login4android.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.model.AutoLoginCallback;
import com.ali.user.mobile.rpc.login.model.SessionList;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.security.SecurityGuardManagerWraper;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.session.SessionManager;

import java.util.UUID;

public class LoginController {

    private static final LoginController INSTANCE = new LoginController();

    /** A session made here lasts a day. */
    private static final long SESSION_SECONDS = 24 * 60 * 60;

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
        SessionModel saved = new SessionModel();
        saved.userId = userId;
        saved.nick = account;
        saved.showLoginId = account;
        saved.sid = UUID.randomUUID().toString();
        saved.autoLoginToken = UUID.randomUUID().toString();
        saved.site = DataProviderFactory.getDataProvider().getSite();
        saved.loginTime = System.currentTimeMillis() / 1000;
        saved.expires = saved.loginTime + SESSION_SECONDS;
        SessionManager.getInstance(context).createSession(userId, account, saved.sid, saved.autoLoginToken, saved.site);
        // Each account signed in on this device stays in the account history, for switching back to it.
        SecurityGuardManagerWraper.putSessionModelToFile(saved);
        LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
        return true;
    }

    /** The token must be the current session's or that of the same account in the account history. */
    public void doAutoLoginWithCallback(String token, String userId, int site, String apiReferer, boolean showUI, AutoLoginCallback callback) {
        Context context = DataProviderFactory.getApplicationContext();
        SessionManager session = context == null ? null : SessionManager.getInstance(context);
        String nick = null;
        if (session != null && !TextUtils.isEmpty(token) && token.equals(session.getLoginToken()) && TextUtils.equals(userId, session.getUserId())) {
            nick = session.getNick();
        } else if (session != null && !TextUtils.isEmpty(token)) {
            SessionList history = SecurityGuardManagerWraper.getSessionListFromFile();
            for (SessionModel saved : history.sessionModels) {
                if (saved != null && token.equals(saved.autoLoginToken) && TextUtils.equals(userId, saved.userId)) {
                    nick = saved.nick;
                }
            }
        }
        if (nick != null) {
            session.createSession(userId, nick, UUID.randomUUID().toString(), token, site);
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onBizFail(-1, "login token expired");
        }
    }
}
