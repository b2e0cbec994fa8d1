/*
 * Stand-in for the ACCS push SDK's client: there is no push connection; the environment the app
 * chooses is kept in SharedPreferences, and binding a user hands on to ACCSManager.
 */
package com.taobao.accs;

import android.content.Context;

import com.taobao.accs.client.GlobalClientInfo;

public class ACCSClient {

    private static ACCSClient sClient;

    private final Context context;

    private ACCSClient(Context context) {
        this.context = context;
    }

    public static void setEnvironment(Context context, int env) {
        ACCSManager.prefs(context).edit().putInt("env", env).apply();
    }

    /**
     * The client of the initialised channel; fails before ACCS was initialised.
     */
    public static synchronized ACCSClient getAccsClient() throws AccsException {
        if (sClient == null) {
            Context context = GlobalClientInfo.getContext();
            if (context == null) {
                throw new AccsException("accs not initialised");
            }
            sClient = new ACCSClient(context);
        }
        return sClient;
    }

    public void bindUser(String userId) {
        ACCSManager.bindUser(context, userId, false);
    }
}
