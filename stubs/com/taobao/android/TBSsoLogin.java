// Stand-in for the single-sign-on SDK's sign-in step: it would trade the token or auth code the other app
// returned for a session at the account server. There is no account server here, so each call ends as a
// sign-in without network does: the SDK's network-error broadcast goes out in-process.
package com.taobao.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ali.user.mobile.model.LoginParam;

public class TBSsoLogin {

    private static final String TAG = "TBSsoLogin";
    private static final String NETWORK_ERROR = "com.ali.user.sdk.login.NETWORK_ERROR";

    public static void login(Activity activity, Bundle ssoResult, String remoteParam) {
        Log.i(TAG, "sso login for " + remoteParam + " with " + (ssoResult == null ? "no result" : ssoResult.keySet()));
        networkError(activity);
    }

    public static void loginWithAuthCode(Activity activity, String authCode, String desKey) {
        Log.i(TAG, "alipay auth code login, code " + (authCode == null ? "missing" : "present"));
        networkError(activity);
    }

    public static void loginAfterH5(Activity activity, LoginParam loginParam) {
        Log.i(TAG, "login after h5 for " + loginParam.havanaId);
        networkError(activity);
    }

    private static void networkError(Activity activity) {
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(new Intent(NETWORK_ERROR));
    }
}
