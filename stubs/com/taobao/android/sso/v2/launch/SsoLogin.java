// Stand-in for the single-sign-on SDK (sign-in through the Taobao or Alipay app): supported when that app is
// installed; a launch opens it with the app's package name as the return address. The other app answers by
// opening the return screen with its result in the extras (ALIPAY_AUTH_RESULT or SSO_RESULT).
package com.taobao.android.sso.v2.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alipay.auth.mobile.api.IAlipayAuthEventHandler;
import com.taobao.android.sso.v2.launch.exception.SSOException;

public class SsoLogin {

    private static final String TAOBAO = "com.taobao.taobao";
    private static final String ALIPAY = "com.eg.android.AlipayGphone";
    public static final String ALIPAY_AUTH_RESULT = "alipay_auth_result";
    public static final String ALIPAY_AUTH_CODE = "auth_code";
    public static final String SSO_RESULT = "sso_result";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_CANCEL = "cancel";

    private static boolean installed(Context context, String pkg) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSupportTBSsoV2(Context context) {
        return installed(context, TAOBAO);
    }

    public static boolean isSupportAliaySso() {
        return installed(DataProviderFactory.getApplicationContext(), ALIPAY);
    }

    /** The return address the other app calls back: this app's package name. */
    public static String getSsoRemoteParam() {
        Context context = DataProviderFactory.getApplicationContext();
        return context == null ? null : context.getPackageName();
    }

    public static void launchTao(Activity activity, String remoteParam) throws SSOException {
        launch(activity, TAOBAO, remoteParam);
    }

    public static void launchAlipay(Activity activity) throws SSOException {
        launch(activity, ALIPAY, activity.getPackageName());
    }

    private static void launch(Activity activity, String pkg, String remoteParam) throws SSOException {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            throw new SSOException(pkg + " is not installed");
        }
        intent.putExtra("sso_caller", remoteParam);
        activity.startActivity(intent);
    }

    public static boolean isAlipayAuthCallBack(Intent intent) {
        return intent != null && intent.hasExtra(ALIPAY_AUTH_RESULT);
    }

    /** Success with an auth code, cancel, or else failure. */
    public static void handleAlipaySSOIntent(Intent intent, IAlipayAuthEventHandler handler) {
        String result = intent.getStringExtra(ALIPAY_AUTH_RESULT);
        String authCode = intent.getStringExtra(ALIPAY_AUTH_CODE);
        if (RESULT_SUCCESS.equals(result) && authCode != null) {
            handler.alipayAuthSuccess(authCode);
        } else if (RESULT_CANCEL.equals(result)) {
            handler.alipayAuthDidCancel();
        } else {
            handler.alipayAuthFailure();
        }
    }

    /** The Taobao app's answer: accepted when its result says success, else a failure with that result. */
    public static void handleResultIntent(ILoginListener listener, Intent intent) {
        String result = intent == null ? null : intent.getStringExtra(SSO_RESULT);
        if (RESULT_SUCCESS.equals(result)) {
            listener.onSuccess(intent);
        } else {
            listener.onFail(new SSOException("sso result: " + result));
        }
    }
}
