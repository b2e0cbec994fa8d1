// Stand-in for the image loader's network set-up: there is no network here, so remote images fail at once
// (see PhenixCreator); the settings are kept.
package com.taobao.phenix.compat;

import android.content.Context;

import com.taobao.phenix.common.UnitedLog;

public class TBNetwork4Phenix {

    private static volatile boolean useNewThread;

    public static void setupHttpLoader(Context context) {
        UnitedLog.log(android.util.Log.INFO, "Network", "no network: remote images fail");
    }

    public static void setUseNewThread(boolean use) {
        useNewThread = use;
    }

    public static void setupQualityChangedMonitor() {
        UnitedLog.log(android.util.Log.INFO, "Network", "network quality is not monitored without network");
    }
}
