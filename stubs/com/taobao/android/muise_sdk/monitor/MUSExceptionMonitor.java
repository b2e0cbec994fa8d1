// Stand-in for the muise renderer (com.taobao.android.muise_sdk): records the renderer's failures,
// here as log lines.
package com.taobao.android.muise_sdk.monitor;

import android.util.Log;

public class MUSExceptionMonitor {

    private static final MUSExceptionMonitor sInstance = new MUSExceptionMonitor();

    public static MUSExceptionMonitor getInstance() {
        return sInstance;
    }

    public void record(String action, Throwable throwable) {
        Log.w("MUSExceptionMonitor", action + " failed: " + throwable);
    }
}
