package com.alibaba.wireless.video.util;

public class MediaMeasureUtil {
    private static boolean lowPerformance;

    private static int netSpeedValue;

    public static int getNetSpeedValue() {
        return netSpeedValue;
    }

    public static boolean isLowPerformance() {
        return lowPerformance;
    }

    /**
     * 1 for a capable device on Wi-Fi (high definition first), 2 for a capable device on a mobile
     * network (standard first), 0 otherwise (low definition first).
     */
    public static int getDeviceVideoPerformanceType(String networkType, int netSpeed, boolean lowPerformance) {
        if (lowPerformance || "NONE".equals(networkType)) {
            return 0;
        }
        return "WIFI".equals(networkType) ? 1 : 2;
    }
}
