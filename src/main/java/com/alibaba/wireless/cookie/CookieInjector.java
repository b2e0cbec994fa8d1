package com.alibaba.wireless.cookie;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.utils.CookieUtils;
import com.taobao.login4android.session.SessionManager;

/**
 * Brings the web pages' cookie store in line with the sign-in after each login event.
 */
public class CookieInjector {

    private static final CookieInjector sInstance = new CookieInjector();

    public static CookieInjector getInstance() {
        return sInstance;
    }

    /**
     * With a valid session, the account's cookies are fetched from the backend into the WebView
     * cookie store; signed out there is nothing to inject.
     */
    public void injectorCookie() {
        if (SessionManager.getInstance(AppUtil.getApplication()).checkSessionValid()) {
            CookieUtils.syncCookies();
        }
    }
}
