/*
 * Declares the signed-in member's operations as a Service: reading ids and sign-in state, signing
 * in and out, multi-account lists, and sign-in listeners. AliMemberHelper.getService looks the
 * implementation up in the ServiceManager registry, so callers depend only on this interface.
 */
package com.alibaba.wireless.user;

import android.app.Activity;
import android.content.Context;

import com.alibaba.wireless.core.Service;

import java.util.List;
import java.util.Map;

/**
 * The signed-in member: sign-in state and ids, sign-in and sign-out, and listeners of the
 * outcome.
 */
public interface AliMemberService extends Service {

    String getUserId();

    String getLoginId();

    String getSid();

    boolean isLogin();

    void logout();

    void logoutAll();

    void login(boolean isPrefetch);

    void login(Activity activity, int requestCode);

    void loginWithParams(boolean isPrefetch, Map<String, String> paramsKeyValue);

    void setAccountHandler(IAliMemberAccountHandler handler);

    boolean loginAliPay();

    boolean loginTaobao();

    /**
     * Listeners added here are told how a sign-in ended through the LoginListener methods.
     */
    void addLoginListener(LoginListener listener);

    void removeLoginListener(LoginListener listener);

    void loginBySDK(boolean isDirect);

    void openMultiLogin(Activity activity);

    List<String> getAllAccountUserIds();

    List<String> getAllAccountIds();

    boolean isSupportTaobao();

    void showLoginUI(Context context);

    boolean isLoginUrl(String targetUrl);
}
