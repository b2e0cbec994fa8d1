package com.alibaba.wireless.windvane.monitor.jserror;

import java.util.ArrayList;
import java.util.List;

/**
 * The JS errors of a web view's pages (the system core reports none).
 */
public class AliWVErrorManager implements WVJSErrorTracker {
    private final List<WVJSErrorInfo> mRecords = new ArrayList<>();

    @Override
    public synchronized List<WVJSErrorInfo> getJSErrorRecords() {
        return new ArrayList<>(mRecords);
    }

    @Override
    public synchronized void clearErrorRecords() {
        mRecords.clear();
    }
}
