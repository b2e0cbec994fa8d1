/*
 * Stand-in for the ACCS push SDK's manager: there is no push server. The app key, environment and
 * bound user are kept in SharedPreferences; data that the host hands in through deliverData goes to
 * the service the app registered for its service id (GlobalClientInfo, or Launcher_InitAccs.SERVICES),
 * started with the service id, the bound user, the data id and the data; data for a service the
 * manifest does not declare is dropped.
 */
package com.taobao.accs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.accs.init.Launcher_InitAccs;

public class ACCSManager {

    private static final String TAG = "ACCSManager";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("accs", Context.MODE_PRIVATE);
    }

    public static void setAppkey(Context context, String appKey, int env) {
        prefs(context).edit().putString("appkey", appKey).putInt("env", env).apply();
    }

    public static void bindUser(Context context, String userId, boolean force) {
        prefs(context).edit().putString("userId", userId).apply();
    }

    public static void unbindUser(Context context) {
        prefs(context).edit().remove("userId").apply();
    }

    /**
     * Where the server's data comes in: the stand-in has no connection, so the host hands it here.
     * Returns false when no declared service is registered for the service id.
     */
    public static boolean deliverData(Context context, String serviceId, String dataId, byte[] data) {
        String service = GlobalClientInfo.getInstance(context).getService(serviceId);
        if (service == null) {
            service = Launcher_InitAccs.SERVICES.get(serviceId);
        }
        if (service == null) {
            Log.w(TAG, "no service registered for " + serviceId);
            return false;
        }
        Intent intent = new Intent().setClassName(context, service)
                .putExtra("command", "data")
                .putExtra("serviceId", serviceId)
                .putExtra("userId", prefs(context).getString("userId", null))
                .putExtra("dataId", dataId)
                .putExtra("data", data);
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            Log.w(TAG, service + " for " + serviceId + " is not declared");
            return false;
        }
        context.startService(intent);
        return true;
    }
}
