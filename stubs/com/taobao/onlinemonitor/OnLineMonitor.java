// Stand-in for the online performance monitor (APM): it is never started, so its
// singleton stays null and readers of its page trail find none.
package com.taobao.onlinemonitor;

public class OnLineMonitor {

    static OnLineMonitor sOnLineMonitor;

    TraceDetail mTraceDetail;

    public static class ActivityRuntimeInfo {
        public String activityName;
        public long stayTime;
    }
}
