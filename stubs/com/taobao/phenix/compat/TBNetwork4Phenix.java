// Stand-in for the image loader's network set-up: this build loads no remote images (they fail as
// without network), so it only keeps the settings it is given.
package com.taobao.phenix.compat;

import android.content.Context;

public class TBNetwork4Phenix {

    private static volatile boolean useNewThread;
    private static volatile boolean qualityMonitored;

    public static void setupHttpLoader(Context context) {
    }

    public static void setUseNewThread(boolean use) {
        useNewThread = use;
    }

    public static void setupQualityChangedMonitor() {
        qualityMonitored = true;
    }
}
