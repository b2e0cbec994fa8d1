/*
 * Turns login-library broadcasts into app reactions. The intent action is mapped to a LoginAction,
 * and each case forwards to the B2BCallback singleton, adjusts cookies through CookieUtils, saves
 * login history or raises a monitoring alarm. Toasts describing each event appear only when
 * B2BAppProvider.isDebug is set. On login success, the full cookie sync runs only when the A/B
 * switch does not report the new login task, while the Alipay cookie sync runs either way.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.abtest.LoginTaskABTest;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.utils.B2BLoginHistoryCacheUtil;
import com.alibaba.wireless.utils.CookieUtils;
import com.alibaba.wireless.valve.Valve;
import com.taobao.login4android.broadcast.LoginAction;

public class B2BActionReceiver extends BroadcastReceiver {

    public final static String TAG = "AliuserActionReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing intent or an empty action is ignored, since valueOf below would throw on an
        // empty name.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        String action = intent.getAction();
        LoginAction loginAction = LoginAction.valueOf(action);
        String logoutType = intent.getStringExtra("logoutType");
        Log.d(B2BActionReceiver.class.getSimpleName(), "action = " + action + ", logoutType = " + logoutType);

        // The A/B object is read once per broadcast, before the switch, though only the
        // login-success case uses it.
        boolean isNewLoginTask = ((LoginTaskABTest) Valve.get("AB_", "4083")).isNew();
        // Actions not listed in the switch pass through with no effect.
        switch (loginAction) {
            case NOTIFY_REGISTER_SUCCESS:
                showToast(context, "注册成功");
                break;
            case NOTIFY_LOGIN_SUCCESS:
                // invoke runs synchronously, so listeners are told of the success before cookies
                // are synced and the history is saved.
                B2BCallback.getInstance().invoke(action);
                if (!isNewLoginTask) {
                    CookieUtils.syncCookies();
                }
                CookieUtils.syncAlipayCookie();
                showToast(context, "登录成功");
                B2BLoginHistoryCacheUtil.saveLoginHistory(intent);
                break;
            case NOTIFY_LOGIN_FAILED:
                B2BCallback.getInstance().invoke(action);
                CookieUtils.removeAlipayCookies();
                showToast(context, "登录失败");
                // 登录失败监控
                AppMonitor.Alarm.commitFail(TAG, "loginReceiver", "001", "登录失败");
                break;
            case NOTIFY_LOGIN_CANCEL:
                B2BCallback.getInstance().invoke(action);
                showToast(context, "登录取消");
                break;
            case NOTIFY_LOGOUT:
                CookieUtils.removeAlipayCookies();
                // Logout is the only case that hands the intent to the callback, which reads its
                // logoutType extra; the cases that call invoke(action) pass no intent.
                B2BCallback.getInstance().invoke(action, intent);
                break;
            case NOTIFY_USER_LOGIN:
                showToast(context, "打开登录页面");
                break;
            case NOTIFY_REFRESH_COOKIES:
                showToast(context, "登陆refreshCookies结果：" + intent.getBooleanExtra("refreshResult", false));
                break;
        }
    }

    /**
     * Toasts serve only as a debug aid; with isDebug false, nothing is shown.
     */
    private void showToast(Context context, String text) {
        if (B2BAppProvider.isDebug) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
