// Stand-in for the sign-in SDK's session: the signed-in account (user id, nick, sid, login token) kept in
// SharedPreferences; a session with a sid is valid.
package com.taobao.login4android.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.UUID;

public class SessionManager {

    private static final String PREFS = "login4android_session";
    private static SessionManager instance;

    private final SharedPreferences prefs;

    private SessionManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The session; null before any context is known. */
    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public boolean checkSessionValid() {
        return !TextUtils.isEmpty(getSid());
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public String getNick() {
        return prefs.getString("nick", null);
    }

    public String getUserName() {
        return prefs.getString("userName", null);
    }

    public String getSid() {
        return prefs.getString("sid", null);
    }

    public String getLoginToken() {
        return prefs.getString("loginToken", null);
    }

    public String getEcode() {
        return prefs.getString("ecode", null);
    }

    public String getSsoToken() {
        return prefs.getString("ssoToken", null);
    }

    public String getExtJson() {
        return prefs.getString("extJson", null);
    }

    public void setExtJson(String extJson) {
        prefs.edit().putString("extJson", extJson).apply();
    }

    public void setLoginSite(int site) {
        prefs.edit().putInt("site", site).apply();
    }

    public String getHeadPicLink() {
        return prefs.getString("headPicLink", null);
    }

    public int getLoginSite() {
        return prefs.getInt("site", 0);
    }

    /** A new session of the account; its ecode and single-sign-on token are made here. */
    public void createSession(String userId, String nick, String sid, String loginToken, int site) {
        prefs.edit()
                .putString("userId", userId)
                .putString("nick", nick)
                .putString("userName", nick)
                .putString("ecode", UUID.randomUUID().toString())
                .putString("ssoToken", UUID.randomUUID().toString())
                .putString("sid", sid)
                .putString("loginToken", loginToken)
                .putInt("site", site)
                .apply();
    }

    /** Ends the session; the user id and login token stay for an automatic sign-in later. */
    public void clearSessionInfo() {
        prefs.edit().remove("sid").apply();
    }

    public void clearCookieManager() {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
