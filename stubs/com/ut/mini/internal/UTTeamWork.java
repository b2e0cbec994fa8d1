// Stand-in for the UT analytics SDK's real-time debug switch: turning it on logs every hit in debug form.
package com.ut.mini.internal;

import android.util.Log;

import java.util.Map;

public class UTTeamWork {

    private static final UTTeamWork INSTANCE = new UTTeamWork();

    public static UTTeamWork getInstance() {
        return INSTANCE;
    }

    public void turnOnRealTimeDebug(Map<String, String> params) {
        Log.i("UT", "real-time debug on " + params);
    }

    public void turnOffRealTimeDebug() {
        Log.i("UT", "real-time debug off");
    }
}
