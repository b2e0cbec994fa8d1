package com.alibaba.wireless.monitor;

/**
 * Holds the mock content that requests send in their "cbuMockContent" header. Nothing in the app
 * sets one, so requests go without it.
 */
public class MonitorHeaderManager {

    private static final MonitorHeaderManager sInstance = new MonitorHeaderManager();

    private volatile String mMockHeader;

    public static MonitorHeaderManager getInstance() {
        return sInstance;
    }

    public String getMockHeader() {
        return mMockHeader;
    }
}
