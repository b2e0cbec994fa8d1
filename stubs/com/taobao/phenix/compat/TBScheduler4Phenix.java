// Stand-in for the image loader's thread pool set-up: the loader stand-in uses its own decode
// threads, so only the settings are kept.
package com.taobao.phenix.compat;

public class TBScheduler4Phenix {

    private static volatile boolean useTbScheduler;
    private static volatile boolean useCore;

    public static void setupScheduler(boolean tbScheduler, boolean core) {
        useTbScheduler = tbScheduler;
        useCore = core;
    }
}
