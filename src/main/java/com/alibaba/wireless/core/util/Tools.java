package com.alibaba.wireless.core.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alibaba.wireless.util.AppUtil;

import java.util.List;

/**
 * Small helpers: dp to pixels and the name of the current process.
 */
public class Tools {

    public static int dip2px(float dip) {
        return (int) (dip * AppUtil.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The name of this process, from the running processes; null when it can not be found.
     */
    public static String currentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && name.length() > 0) {
                return name;
            }
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
