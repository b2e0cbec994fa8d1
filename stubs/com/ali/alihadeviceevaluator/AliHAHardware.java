// Stand-in for the device evaluator: memory and CPU figures read from the platform, and a device level
// (0 high, 1 medium, 2 low) from total memory and CPU cores.
package com.ali.alihadeviceevaluator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;
import android.os.SystemClock;

public class AliHAHardware {

    private static final AliHAHardware INSTANCE = new AliHAHardware();
    private static final long GB = 1024L * 1024L * 1024L;

    private final long processStart = SystemClock.elapsedRealtime();

    public static AliHAHardware getInstance() {
        return INSTANCE;
    }

    public static class MemoryInfo {
        /** Device RAM in KB. */
        public long deviceTotalMemory;
        /** Proportional set sizes of this process in KB. */
        public long totalPSSMemory;
        public long nativePSSMemory;
        public long dalvikPSSMemory;
        public int deviceLevel;
    }

    public static class CPUInfo {
        public int cpuCoreNum;
        /** Share of one core this process used since it started, in percent. */
        public float cpuUsageOfApp;
        public int deviceLevel;
    }

    public static class OutlineInfo {
        public int deviceLevel;
        public float deviceScore;
    }

    public MemoryInfo getMemoryInfo() {
        MemoryInfo info = new MemoryInfo();
        long total = totalMemoryBytes();
        info.deviceTotalMemory = total / 1024;
        Debug.MemoryInfo pss = new Debug.MemoryInfo();
        Debug.getMemoryInfo(pss);
        info.totalPSSMemory = pss.getTotalPss();
        info.nativePSSMemory = pss.nativePss;
        info.dalvikPSSMemory = pss.dalvikPss;
        info.deviceLevel = total >= 6 * GB ? 0 : total >= 3 * GB ? 1 : 2;
        return info;
    }

    public CPUInfo getCpuInfo() {
        CPUInfo info = new CPUInfo();
        info.cpuCoreNum = Runtime.getRuntime().availableProcessors();
        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - processStart);
        info.cpuUsageOfApp = Math.min(100f, Process.getElapsedCpuTime() * 100f / elapsed);
        info.deviceLevel = info.cpuCoreNum >= 8 ? 0 : info.cpuCoreNum >= 4 ? 1 : 2;
        return info;
    }

    public OutlineInfo getOutlineInfo() {
        OutlineInfo info = new OutlineInfo();
        int memoryLevel = getMemoryInfo().deviceLevel;
        int cpuLevel = getCpuInfo().deviceLevel;
        info.deviceLevel = Math.max(memoryLevel, cpuLevel);
        info.deviceScore = 100f - (memoryLevel + cpuLevel) * 20f;
        return info;
    }

    private static long totalMemoryBytes() {
        Context context = application();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return Runtime.getRuntime().maxMemory();
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
