package com.alibaba.wireless.core.util;

import android.os.Process;

/**
 * The CPU width the app runs with, as the web container names it when it picks a core download.
 */
public class CpuArch {

    /**
     * "64" when this process runs 64-bit code, else "32".
     */
    public static String getBuildArchType() {
        return Process.is64Bit() ? "64" : "32";
    }
}
