/*
 * Stand-in for the ACCS push SDK's start-up: init keeps the app key of the chosen environment
 * (0 online, 1 pre, 2 daily) and registers the services the app put into SERVICES for their
 * service ids; the signed-in user and session are kept in mUserId/mSid by the app.
 */
package com.taobao.accs.init;

import android.app.Application;

import com.taobao.accs.ACCSManager;
import com.taobao.accs.client.GlobalClientInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Launcher_InitAccs {

    /** Service id to the class name of the service that receives its data. */
    public static final Map<String, String> SERVICES = new ConcurrentHashMap<>();

    public static String mUserId;
    public static String mSid;

    public void init(Application application, HashMap<String, Object> params) {
        Object envIndex = params.get("envIndex");
        int env = envIndex instanceof Integer ? (Integer) envIndex : 0;
        String appKey = null;
        if (env == 0) {
            appKey = (String) params.get("onlineAppKey");
        } else if (env == 1) {
            appKey = (String) params.get("preAppKey");
        } else if (env == 2) {
            appKey = (String) params.get("dailyAppkey");
        }
        if (appKey != null) {
            ACCSManager.setAppkey(application, appKey, env);
        }
        GlobalClientInfo info = GlobalClientInfo.getInstance(application);
        for (Map.Entry<String, String> entry : SERVICES.entrySet()) {
            info.registerService(entry.getKey(), entry.getValue());
        }
    }
}
