/*
 * Stand-in for the OSS object storage SDK: whether the client logs its calls (to the Android log).
 */
package com.alibaba.sdk.android.oss.common;

public class OSSLog {

    private static volatile boolean enableLog;

    public static void enableLog() {
        enableLog = true;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }
}
