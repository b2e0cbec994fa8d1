/*
 * Builds one report line from the running device and process: the OS release and API level, the
 * first listed ABI, the default locale and heap figures from Runtime, all joined with "|" into a
 * single description under the "系统信息" label.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Application;
import android.os.Build;

import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;

import java.util.List;
import java.util.Locale;

/**
 * Reports the system: Android version and API level, ABI, locale and the app's heap use.
 */
public class SystemMonitor extends AMotinor {

    public SystemMonitor(Application context) {
        super(context);
    }

    @Override
    public List<LogElement> outputDesc() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is allocated minus free, in units of 1024 bytes; e.g. a total of 65,536,000
        // and free of 15,360,000 give 50,176,000 / 1024 = 49,000KB.
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        // With a null or empty SUPPORTED_ABIS the ABI part is empty, so the text shows "||"
        // between the version and the locale.
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        String desc = "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")|" + abi + "|"
                + Locale.getDefault() + "|heap " + usedKb + "KB/" + (runtime.maxMemory() / 1024) + "KB";
        return FDUtils.newLogList(new LogElement("系统信息", desc));
    }
}
