/*
 * Static entry point for the media SDK's analytics. init creates the report singleton and starts
 * loading the device id in the background. The setters store the app key, nick and log flag that
 * the other ut classes read, and report hands data to that singleton, so init must run before
 * report.
 */
package com.alibaba.sdk.android.media.ut;

import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTAnalytics;

public class UTAgent {
    static String mediaAppKey;
    static String userNick;
    static boolean enableLog;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        enableLog = false;
    }

    public static void init(Context context){
        UTDataReport.init();
        UTSessionID.asyncInit(context.getApplicationContext());
    }

    /**
     * A null key is stored as an empty string, and every UTData created afterwards picks that up
     * as its appKey.
     */
    public static void setMediaAppkey(String appKey) {
        if (appKey == null) {
            appKey = "";
        }
        mediaAppKey = appKey;
    }

    public static void setUserNick(String nick){
        userNick = nick;
    }

    public static String sessionID() {
        return UTSessionID.sessionId();
    }

    public static void setEnableLog(boolean log) {
        enableLog = log;
        if (enableLog) {
            try {
                UTAnalytics.getInstance().turnOnDebug();
            } catch (Throwable exp) {
                Log.i("UTAgent", "UTAgent setEnableLog exception." + exp.toString());
            }
        }
    }

    public static void report(UTData data) {
        UTDataReport.getInstance().report(data);
    }

    public static String sessionHeader() {
        return UTSessionID.HTTP_SESSION_ID;
    }
}
