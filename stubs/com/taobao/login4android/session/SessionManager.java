// Stand-in for the sign-in SDK's session: the signed-in account (user id, nick, sid, login token) kept in
// SharedPreferences; a session with a sid is valid. The one session object is handed out before any context
// is known (then empty) and keeps to the preferences of the application context given last.
package com.taobao.login4android.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.UUID;

public class SessionManager {

    private static final String PREFS = "login4android_session";
    private static SessionManager instance;

    private Context appContext;
    private SharedPreferences prefs;

    /** The session; empty until a context is known. */
    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        if (context != null && context.getApplicationContext() != instance.appContext) {
            instance.appContext = context.getApplicationContext();
            instance.prefs = instance.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        return instance;
    }

    private String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    public boolean checkSessionValid() {
        return !TextUtils.isEmpty(getSid());
    }

    public String getUserId() {
        return get("userId");
    }

    public String getNick() {
        return get("nick");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getSid() {
        return get("sid");
    }

    public String getLoginToken() {
        return get("loginToken");
    }

    public String getEcode() {
        return get("ecode");
    }

    public String getSsoToken() {
        return get("ssoToken");
    }

    public String getExtJson() {
        return get("extJson");
    }

    public void setExtJson(String extJson) {
        prefs.edit().putString("extJson", extJson).apply();
    }

    public void setLoginSite(int site) {
        prefs.edit().putInt("site", site).apply();
    }

    public String getHeadPicLink() {
        return get("headPicLink");
    }

    public int getLoginSite() {
        return prefs == null ? 0 : prefs.getInt("site", 0);
    }

    /** A new session of the account; its ecode and single-sign-on token are made here, it has no picture. */
    public void createSession(String userId, String nick, String sid, String loginToken, int site) {
        prefs.edit()
                .putString("userId", userId)
                .putString("nick", nick)
                .putString("userName", nick)
                .putString("headPicLink", "")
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
