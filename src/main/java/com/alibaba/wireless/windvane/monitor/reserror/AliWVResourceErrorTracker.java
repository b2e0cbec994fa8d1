package com.alibaba.wireless.windvane.monitor.reserror;

import java.util.ArrayList;
import java.util.List;

/**
 * The resources (urls) a web view's pages failed to load (the system core reports none).
 */
public class AliWVResourceErrorTracker implements WVResourceErrorTracker {
    private final List<String> mRecords = new ArrayList<>();

    @Override
    public synchronized List<String> getResourceErrorRecords() {
        return new ArrayList<>(mRecords);
    }

    @Override
    public synchronized void clearErrorRecords() {
        mRecords.clear();
    }
}
