package com.alibaba.wireless.video.performance;

import java.util.Map;

public class PerformanceTrack {
    public static void trackVideoListApiHitCache(boolean arg0) {
    }

    public static void trackFirstFramePlayTime(long arg0) {
    }

    public static void trackFirstDataLoadTime(long arg0, Map<String,String> arg1) {
    }

    public static void trackScrollPlayTime(long arg0) {
    }

    public static void trackCyberFirstRenderTime(long arg0) {
    }
}
