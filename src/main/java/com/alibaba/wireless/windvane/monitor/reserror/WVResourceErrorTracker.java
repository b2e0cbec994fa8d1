package com.alibaba.wireless.windvane.monitor.reserror;

import java.util.List;

/**
 * Records the sub-resources a page failed to load, for the page's APM report.
 */
public interface WVResourceErrorTracker {

    /**
     * The failed resource URLs recorded since the last clear, oldest first.
     */
    List<String> getResourceErrorRecords();

    void clearErrorRecords();
}
