// Stand-in for the sign-in SDK's entry: answers login-state queries from the session (SessionManager), opens
// the sign-in page when a sign-in needs the user, and announces sign-in and sign-out (LoginBroadcastHelper).
package com.taobao.login4android;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ali.user.mobile.app.dataprovider.DataProvider;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.login4android.biz.getAlipayCookies.mtop.GetThirdCookiesResponseData;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.session.SessionManager;

public class Login {

    private static final String TAG = "login4android";

    public static SessionManager session;

    public static void init(Context context, String ttid, String version, LoginEnvType envType, DataProvider provider) {
        DataProviderFactory.setDataProvider(context, provider);
        session = SessionManager.getInstance(context);
    }

    private static SessionManager session() {
        Context context = DataProviderFactory.getApplicationContext();
        return context == null ? null : SessionManager.getInstance(context);
    }

    public static boolean checkSessionValid() {
        SessionManager s = session();
        return s != null && s.checkSessionValid();
    }

    public static String getUserId() {
        SessionManager s = session();
        return s == null ? null : s.getUserId();
    }

    public static String getSid() {
        SessionManager s = session();
        return s == null ? null : s.getSid();
    }

    public static String getLoginToken() {
        SessionManager s = session();
        return s == null ? null : s.getLoginToken();
    }

    public static String getDisplayNick() {
        SessionManager s = session();
        return s == null ? null : s.getNick();
    }

    public static String getHeadPicLink() {
        SessionManager s = session();
        return s == null ? null : s.getHeadPicLink();
    }

    public static int getLoginSite() {
        SessionManager s = session();
        return s == null ? DataProviderFactory.getDataProvider().getSite() : s.getLoginSite();
    }

    public static void login(boolean showUI) {
        login(showUI, null);
    }

    /** A valid session answers at once with a success broadcast; else the sign-in page opens when showUI. */
    public static void login(boolean showUI, Bundle params) {
        Context context = DataProviderFactory.getApplicationContext();
        if (context == null) {
            return;
        }
        if (checkSessionValid()) {
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
        } else {
            LoginController.getInstance().userLogin(showUI, false, params);
        }
    }

    public static void logout() {
        Context context = DataProviderFactory.getApplicationContext();
        SessionManager s = session();
        if (s != null) {
            s.clearSessionInfo();
            s.clearCookieManager();
            LoginBroadcastHelper.sendLoginBroadcast(context, LoginAction.NOTIFY_LOGOUT);
        }
    }

    public static void logout(Context context, int site, String sid, String token, String userId, boolean clearAll) {
        logout();
    }

    /** A sign-in page of the account server. */
    public static boolean isLoginUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.startsWith("login.");
    }

    /** A code of the account server that asks to sign in on another device. */
    public static boolean isQRLoginUrl(String text) {
        return isLoginUrl(text) && text.toLowerCase().contains("qrcode");
    }

    /** Confirming a sign-in elsewhere needs the account server; without it the sign-in page opens. */
    public static void qrLogin(Context context, String url) {
        Log.i(TAG, "qrLogin " + url);
        LoginController.getInstance().openLoginPage(context);
    }

    /** Account scenes (binding, verifying) are pages of the account server, which is not reachable. */
    public static void navByScene(Context context, String scene, int site) {
        Log.i(TAG, "navByScene " + scene + " site " + site + ": no account server");
    }

    /** Third-party cookies come from the account server; without it there are none. */
    public static GetThirdCookiesResponseData refreshAlipayCookie() {
        return null;
    }
}
