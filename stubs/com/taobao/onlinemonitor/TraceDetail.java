// Stand-in for the online performance monitor (APM): the visited-page trail it keeps.
package com.taobao.onlinemonitor;

import java.util.ArrayList;

public class TraceDetail {

    ArrayList<OnLineMonitor.ActivityRuntimeInfo> mActivityRuntimeInfoList = new ArrayList<>();
}
