// Stand-in for the image loader's scheduler set-up: decoding runs on the loader's own worker threads.
package com.taobao.phenix.compat;

import com.taobao.phenix.common.UnitedLog;

public class TBScheduler4Phenix {

    public static void setupScheduler(boolean useMainPool, boolean useDecodePool) {
        UnitedLog.log(android.util.Log.INFO, "Scheduler", "decoding on the loader's worker threads");
    }
}
