// Stand-in for the online performance monitor (APM): it is not started in this build, so its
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
