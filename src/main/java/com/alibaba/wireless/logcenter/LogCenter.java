package com.alibaba.wireless.logcenter;

import android.os.Build;
import android.os.Process;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The facts a diagnose report carries: the device and system, the process's memory and threads,
 * and the process's recent log lines.
 */
public class LogCenter {

    private static final int LOGCAT_LINES = 200;
    private static final LogCenter INSTANCE = new LogCenter();

    public static LogCenter getInstance() {
        return INSTANCE;
    }

    public String getSysInfoData() {
        return "brand=" + Build.BRAND + ";model=" + Build.MODEL + ";manufacturer=" + Build.MANUFACTURER
                + ";release=" + Build.VERSION.RELEASE + ";sdk=" + Build.VERSION.SDK_INT;
    }

    public String getRtInfoData() {
        Runtime runtime = Runtime.getRuntime();
        return "maxMemory=" + runtime.maxMemory() + ";totalMemory=" + runtime.totalMemory()
                + ";freeMemory=" + runtime.freeMemory() + ";threads=" + Thread.activeCount();
    }

    /** The process's last log lines; empty when the log can't be read. */
    public String getLogcatMsg() {
        StringBuilder sb = new StringBuilder();
        try {
            java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-t",
                    String.valueOf(LOGCAT_LINES), "--pid=" + Process.myPid()});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    sb.append(line).append('\n');
                }
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString();
    }
}
