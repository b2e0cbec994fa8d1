/*
 * Forwards a task's duration and success flag to a static taskFinish(long, boolean) looked up by
 * reflection on a class named at runtime. Any Throwable, including a missing class or method, is
 * swallowed, so the caller never sees an error.
 */
package com.alibaba.wireless.rhbinterface.monitor;

import java.lang.reflect.Method;

/**
 * 通过反射上报计算任务完成情况
 */

public class ComputeMonitor {

    public static void taskFinish(long time, boolean success){
        try {
            Class target = Class.forName("com.alibaba.wireless.rehoboam.monitor.ComputeMonitor");

            Method method = target.getDeclaredMethod("taskFinish", long.class, boolean.class);
            method.setAccessible(true);

            method.invoke(null, time, success);
        } catch (Throwable e) {

        }
    }
}
