package com.alibaba.wireless.weex.data;

import android.util.Log;

/**
 * Settings of the Roc services, set up once at start-up after the Roc API and its service mapping
 * are registered with the data centre.
 */
public class RocServiceSettings {

    private static boolean sSetup;

    public static synchronized void setup() {
        if (sSetup) {
            return;
        }
        sSetup = true;
        Log.i("RocServiceSettings", "Roc services set up");
    }
}
