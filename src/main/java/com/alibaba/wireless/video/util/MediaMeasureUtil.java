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
}
