// Stand-in for the account SDK's broadcast helper: sign-in events go out in-process (LocalBroadcastManager),
// the LoginAction name as the intent action and the given values as extras.
package com.ali.user.mobile.base.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.taobao.login4android.broadcast.LoginAction;

import java.util.Map;

public class BroadCastHelper {

    public static void sendBroadcast(LoginAction action, boolean isSuccess, Map<String, String> extras, String desc) {
        Intent intent = new Intent(action.name());
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        Log.i("login4android", "broadcast " + action + " success=" + isSuccess + ": " + desc);
        sendLocalBroadCast(intent);
    }

    public static void sendLocalBroadCast(Intent intent) {
        Context context = DataProviderFactory.getApplicationContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
