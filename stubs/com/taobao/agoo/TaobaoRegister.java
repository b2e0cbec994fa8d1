// Stand-in for the push SDK's registration: no push server. Registering keeps a device token (made once)
// in SharedPreferences, answers the callback and tells the app's message service (named by
// setAgooMsgReceiveService) that it is registered; the aliases bound to this device are kept in
// SharedPreferences and the callback answers at once.
package com.taobao.agoo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.accs.AccsException;

import java.util.UUID;

public class TaobaoRegister {

    private static final String PREFS = "agoo_alias";
    private static final String REGISTER_PREFS = "agoo_register";

    private static volatile String sMsgReceiveService;

    public static void setAgooMsgReceiveService(String className) {
        sMsgReceiveService = className;
    }

    /**
     * Class name of the app's service that receives the pushed messages, or null when none is set.
     */
    public static String getAgooMsgReceiveService() {
        return sMsgReceiveService;
    }

    public static void register(Context context, String configTag, String appKey, String appSecret, String ttid,
                                IRegister callback) throws AccsException {
        if (context == null || TextUtils.isEmpty(appKey)) {
            throw new AccsException("register: no context or appKey");
        }
        SharedPreferences prefs = context.getSharedPreferences(REGISTER_PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("deviceToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        prefs.edit().putString("deviceToken", token).putString("appKey", appKey).putString("ttid", ttid).apply();
        if (callback != null) {
            callback.onSuccess(token);
        }
        if (sMsgReceiveService != null) {
            context.startService(new Intent().setClassName(context, sMsgReceiveService)
                    .putExtra("command", "registered").putExtra("token", token));
        }
    }

    public static void setAlias(Context context, String alias, ICallback callback) {
        if (context == null || TextUtils.isEmpty(alias)) {
            if (callback != null) {
                callback.onFailure("-1", "no alias");
            }
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(alias, true).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void removeAlias(Context context, String alias, ICallback callback) {
        if (context == null || TextUtils.isEmpty(alias)) {
            if (callback != null) {
                callback.onFailure("-1", "no alias");
            }
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().remove(alias).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void removeAllAlias(Context context, ICallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure("-1", "no context");
            }
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
