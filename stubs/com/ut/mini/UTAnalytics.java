// Stand-in for the UT analytics SDK's entry: hands out the default tracker, which logs each hit.
package com.ut.mini;

public class UTAnalytics {

    private static final UTAnalytics INSTANCE = new UTAnalytics();

    private final UTTracker defaultTracker = new UTTracker();

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }

    /** The stand-in needs no set-up, so it is ready from the start. */
    public boolean isInit() {
        return true;
    }

    /** Hits are logged as they are sent, so none wait to be dispatched. */
    public void dispatchLocalHits() {
    }

    public void turnOnDebug() {
        UTTracker.debug = true;
    }
}
