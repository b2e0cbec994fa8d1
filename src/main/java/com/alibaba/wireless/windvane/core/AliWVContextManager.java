package com.alibaba.wireless.windvane.core;

/**
 * The web context in front (the web view last made current) and the one-shot "clear the web
 * cache" flag the next web view honours.
 */
public class AliWVContextManager {
    private static AliWvContext sCurrent;
    private static boolean sNeedClearCache;

    public static synchronized void set(AliWvContext context) {
        sCurrent = context;
    }

    public static synchronized AliWvContext get() {
        return sCurrent;
    }

    /**
     * Forgets the context if it is the one in front.
     */
    public static synchronized void clear(AliWvContext context) {
        if (sCurrent == context) {
            sCurrent = null;
        }
    }

    public static synchronized boolean isNeedClearCache() {
        return sNeedClearCache;
    }

    public static synchronized void setNeedClearCache(boolean need) {
        sNeedClearCache = need;
    }
}
