package com.alibaba.wireless.livecore.util.spm;

/**
 * Where the offer detail views (IPV) opened from now on come from: a live screen sets its source
 * when it opens (1: the viewer's live room).
 */
public class IPVManager {

    private static final IPVManager sInstance = new IPVManager();

    private int mSource;

    public static IPVManager getInstance() {
        return sInstance;
    }

    public synchronized void init(int source) {
        mSource = source;
    }
}
