// Stand-in for the single-sign-on SDK (sign-in through the Taobao or Alipay app): supported when that app is
// installed; a launch opens it with the app's package name as the return address.
package com.taobao.android.sso.v2.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.android.sso.v2.launch.exception.SSOException;

public class SsoLogin {

    private static final String TAOBAO = "com.taobao.taobao";
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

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
}
